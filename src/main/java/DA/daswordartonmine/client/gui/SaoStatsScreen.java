/*
 * Draws the client's level, XP and progress bar, then five stat rows each with a + button, then
 * points, COL, title and the kill and death record. Every value is read from ClientSaoData on
 * every frame. A left click on a + button sends PacketSpendSkillPoint with that stat's name.
 * Nothing changes locally, so new values appear only once ClientSaoData is updated.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketSpendSkillPoint;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

/** The player's level, XP, stats and record; a skill point is spent on a stat with its + button. */
public class SaoStatsScreen extends SaoPanelScreen {
    /**
     * Index-matched with LABELS and the values array, so index 2 is sent as vitality and shown as
     * VIT.
     */
    private static final String[] STATS = { "strength", "agility", "vitality", "intelligence", "wisdom" };
    private static final String[] LABELS = { "STR", "AGI", "VIT", "INT", "WIS" };

    public SaoStatsScreen() {
        super(null, Component.m_237115_("gui.sao.menu.stats"), 300, 290);
    }

    @Override
    protected void renderPanel(GuiGraphics g, int mx, int my, float pt) {
        SaoUi.text(g, I18n.m_118938_("gui.sao.menu.level") + " " + ClientSaoData.level, 18, 38, 264, SaoUi.text());
        SaoUi.text(g, "XP: " + ClientSaoData.xp + "/" + ClientSaoData.xpToNextLevel, 18, 54, 264, SaoUi.text());
        // Clamped at 0 so XP past the threshold does not show a negative remainder.
        SaoUi.text(g, I18n.m_118938_("gui.sao.stats.next_level", Math.max(0, ClientSaoData.xpToNextLevel - ClientSaoData.xp)), 18, 68, 264, SaoUi.muted());
        g.m_280509_(18, 82, 282, 85, SaoUi.row());
        // The fill is 264 pixels times the progress, capped at full. A progress of 0.25 fills 66
        // pixels, and any value above 1 fills the whole bar.
        g.m_280509_(18, 82, 18 + (int) (264 * Math.min(1f, ClientSaoData.getXpProgress())), 85, SaoUi.GOLD);
        int[] values = { ClientSaoData.strength, ClientSaoData.agility, ClientSaoData.vitality, ClientSaoData.intelligence, ClientSaoData.wisdom };
        for (int i = 0; i < 5; i++) {
            // Rows step 26 pixels down from y 94, and each + button sits 1 pixel lower at y + 1.
            int y = 94 + i * 26;
            SaoUi.row(g, 18, y, 216, 22, false, false);
            SaoUi.text(g, LABELS[i] + ": " + values[i], 26, y + 7, 200, SaoUi.text());
            SaoUi.button(g, "+", 242, y + 1, 40, SaoUi.hit(mx, my, 242, y + 1, 40, 20));
        }
        SaoUi.text(g, I18n.m_118938_("gui.sao.menu.points") + " " + ClientSaoData.skillPoints + "  •  " + ClientSaoData.col + " COL", 18, 230, 264, SaoUi.text());
        SaoUi.text(g, I18n.m_118938_("gui.sao.menu.title_label") + " " + ClientSaoData.title, 18, 248, 264, SaoUi.text());
        SaoUi.text(g, I18n.m_118938_("gui.sao.stats.record", ClientSaoData.mobKills, ClientSaoData.playerKills, ClientSaoData.deaths), 18, 266, 264, SaoUi.muted());
    }

    @Override
    protected boolean clickPanel(double x, double y, int button) {
        // The hit boxes use 95 + i * 26 to match the buttons drawn at y + 1. Only the left mouse
        // button sends a spend request.
        for (int i = 0; i < 5; i++) if (button == 0 && SaoUi.hit(x, y, 242, 95 + i * 26, 40, 20)) {
            ClientSaoSounds.playClick();
            NetworkHandler.sendToServer(new PacketSpendSkillPoint(STATS[i]));
            return true;
        }
        return false;
    }
}
