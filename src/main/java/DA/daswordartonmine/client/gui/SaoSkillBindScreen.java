/*
 * Lists every skill in SwordSkillManager.SKILLS in a nine-row scrolling list, beside four slot
 * buttons for the current ClientSkillSlots profile and a button for the next profile. Clicking a
 * row selects that skill. Left-clicking a slot stores the selected skill's id there if the
 * client's level meets the skill's required level, and right-clicking a slot clears it. Locking is
 * judged from ClientSaoData.level on the client. The bottom line shows the last notice, or the
 * hint when the notice is empty.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.client.ClientSkillSlots;
import DA.daswordartonmine.client.keybind.SaoKeybinds;
import DA.daswordartonmine.common.skill.SwordSkillManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Binds the unlocked sword skills to the four skill slot keys of the active slot profile. */
public class SaoSkillBindScreen extends SaoPanelScreen {
    private static final int ROWS = 9;
    /**
     * Copied once at construction, so rows keep the map's iteration order and skills added to
     * SKILLS later are not listed.
     */
    private final List<SwordSkillManager.SkillDef> skills = new ArrayList<>(SwordSkillManager.SKILLS.values());
    private SwordSkillManager.SkillDef selected;
    /**
     * Index of the first visible row, clamped by scrollPanel. With nine or fewer skills it stays
     * at 0.
     */
    private int scroll;
    /**
     * An empty notice means the default hint is shown on the bottom line.
     */
    private String notice = "";

    public SaoSkillBindScreen() {
        super(null, Component.m_237115_("gui.sao.skillbind.title"), 560, 340);
    }

    private static boolean unlocked(SwordSkillManager.SkillDef skill) {
        // A skill counts as unlocked once the level reaches the required level, so a skill needing
        // level 5 unlocks at exactly 5.
        return ClientSaoData.level >= SwordSkillManager.getRequiredLevel(skill.permission());
    }

    @Override
    protected void renderPanel(GuiGraphics g, int mx, int my, float pt) {
        SaoUi.text(g, SaoUi.tr("skills"), 18, 38, 300, SaoUi.GOLD);
        // Rows are 28 pixels apart starting at y 54. With scroll 2 the loop draws skills 2 to 10,
        // and skill 2 lands at y 54.
        for (int i = scroll; i < Math.min(skills.size(), scroll + ROWS); i++) {
            SwordSkillManager.SkillDef skill = skills.get(i);
            int y = 54 + (i - scroll) * 28; boolean sel = skill == selected;
            SaoUi.row(g, 16, y, 300, 25, sel, SaoUi.hit(mx, my, 16, y, 300, 25));
            SaoUi.text(g, skill.name(), 26, y + 9, 170, sel ? 0xFF222222 : SaoUi.text());
            SaoUi.text(g, unlocked(skill) ? SaoUi.tr("level", SwordSkillManager.getRequiredLevel(skill.permission())) : SaoUi.tr("locked"), 200, y + 9, 110, sel ? 0xFF333333 : SaoUi.muted());
        }
        KeyMapping[] keys = { SaoKeybinds.SKILL_SLOT_1, SaoKeybinds.SKILL_SLOT_2, SaoKeybinds.SKILL_SLOT_3, SaoKeybinds.SKILL_SLOT_4 };
        SaoUi.text(g, I18n.m_118938_("gui.sao.skillbind.slots", ClientSkillSlots.profile() + 1), 336, 38, 208, SaoUi.GOLD);
        for (int i = 0; i < 4; i++) {
            // A slot id with no entry in SKILLS is shown as empty.
            SwordSkillManager.SkillDef bound = SwordSkillManager.SKILLS.get(ClientSkillSlots.getSlot(i));
            SaoUi.button(g, keys[i].m_90863_().getString() + ": " + (bound == null ? SaoUi.tr("empty") : bound.name()), 336, 54 + i * 28, 208, SaoUi.hit(mx, my, 336, 54 + i * 28, 208, 20));
        }
        SaoUi.button(g, I18n.m_118938_("gui.sao.skillbind.next_profile"), 336, 174, 208, SaoUi.hit(mx, my, 336, 174, 208, 20));
        SaoUi.text(g, notice.isEmpty() ? I18n.m_118938_("gui.sao.skillbind.hint") : notice, 18, 314, 524, SaoUi.muted());
    }

    @Override
    protected boolean clickPanel(double x, double y, int button) {
        // These hit boxes must match the rows in renderPanel: same x, width and height, and the
        // same 28-pixel step.
        for (int i = scroll; i < Math.min(skills.size(), scroll + ROWS); i++) if (SaoUi.hit(x, y, 16, 54 + (i - scroll) * 28, 300, 25)) {
            selected = skills.get(i);
            // A locked skill can still be selected, but it shows the locked notice and the slot
            // branch below refuses to assign it.
            notice = unlocked(selected) ? "" : SaoUi.tr("locked");
            ClientSaoSounds.playClick();
            return true;
        }
        for (int i = 0; i < 4; i++) if (SaoUi.hit(x, y, 336, 54 + i * 28, 208, 20)) {
            // A right click clears the slot whatever is selected. Any other button with no
            // unlocked skill selected returns false, so no sound plays and the default handling
            // runs.
            if (button == 1) ClientSkillSlots.setSlot(i, "");
            else if (selected != null && unlocked(selected)) { ClientSkillSlots.setSlot(i, selected.id()); notice = SaoUi.tr("assigned", i + 1); }
            else return false;
            ClientSaoSounds.playClick();
            return true;
        }
        if (SaoUi.hit(x, y, 336, 174, 208, 20)) {
            ClientSkillSlots.nextProfile();
            ClientSaoSounds.playClick();
            return true;
        }
        return false;
    }

    @Override
    protected boolean scrollPanel(double x, double y, double delta) {
        // Moves one row per scroll event whatever the size of the delta, and a positive delta
        // moves toward the top. For example, 12 skills allow scroll values from 0 to 3.
        scroll = Math.max(0, Math.min(skills.size() - ROWS, scroll - (int) Math.signum(delta)));
        // Always consumes the scroll, even at either end of the list.
        return true;
    }
}
