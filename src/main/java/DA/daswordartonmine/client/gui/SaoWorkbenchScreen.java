/*
 * Replaces the look of the vanilla crafting screen with a light panel that has a row of four tabs,
 * custom slot frames and moved labels, while the crafting menu's slots and logic stay with the
 * superclass. Every pass that draws or hit-tests calls computeLayout first, so the shared panel
 * and tab fields match the current screen size whenever they are read. Clicks go first to the
 * component from m_5564_, then to the three clickable tabs, which swap in another screen through
 * openSaoScreen, and otherwise to the superclass.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoSounds;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.Slot;

public class SaoWorkbenchScreen extends CraftingScreen {

    /**
     * Tab rectangles in screen pixels, written only by computeLayout and read by both drawing and
     * click hit-testing; all four tabs share the same y and height.
     */
    private int inventoryTabX, inventoryTabY, inventoryTabW, inventoryTabH;
    private int craftingTabX, craftingTabY, craftingTabW, craftingTabH;
    private int objectsTabX, objectsTabY, objectsTabW, objectsTabH;
    private int effectsTabX, effectsTabY, effectsTabW, effectsTabH;

    /**
     * Panel bounds, also set by computeLayout; the panel starts 34 px above the menu image and is
     * 56 px taller, which leaves room for the tab row.
     */
    private int panelX, panelY, panelW, panelH;

    private static final int GOLD = 0xFFEBA601;
    private static final int BORDER = 0xFF2E2E2E;
    private static final int SLOT_BG = 0xFF8F8F8F;
    private static final int SLOT_HOVER = 0xFFEBC252;
    private static final int PANEL = 0xEAFBFBFB;
    private static final int DARK = 0xFF3F3F3F;
    private static final int TAB_IDLE = 0xFFE8E8E8;
    private static final int TAB_ACTIVE = 0xFFFFFFFF;
    private static final int SOFT_LINE = 0x44000000;

    public SaoWorkbenchScreen(CraftingMenu craftingMenu, Inventory inventory, Component title) {
        super(craftingMenu, inventory, title);

        // Place les labels par défaut (titre et inventaire) hors de l'écran.
        this.f_97730_ = 10000;
        this.f_97731_ = 10000;

        this.f_97728_ = 10000;
        this.f_97729_ = 10000;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The layout reads the screen width and the menu position set by super.m_7856_, so it must
        // run after that call.
        computeLayout();
    }

    private void computeLayout() {
        // Screen width minus 6 px margins, held between 176 and 300: a 427 px screen gives
        // min(300, 415) = 300, and a 150 px screen still gives 176.
        panelW = Math.min(300, Math.max(176, this.f_96543_ - 12));
        panelH = this.f_97727_ + 56;

        // Starts at the menu's left edge but is pulled left to keep a 6 px right margin, and never
        // goes below 6.
        panelX = Math.max(6, Math.min(this.f_97735_, this.f_96543_ - panelW - 6));
        panelY = Math.max(6, this.f_97736_ - 34);

        int tabGap = 6;
        int startX = panelX + 10;
        // Leaves 10 px padding on each side and three 6 px gaps; with panelW 300 that is 262 px,
        // so each tab is 65 px wide, tabs start 0, 71, 142 and 213 px from startX, and the last
        // one ends 12 px before the panel's right edge.
        int available = panelW - 20 - tabGap * 3;
        int tabW = available / 4;
        int tabH = 22;
        int tabY = panelY + 5;

        inventoryTabX = startX;
        inventoryTabY = tabY;
        inventoryTabW = tabW;
        inventoryTabH = tabH;

        craftingTabX = startX + tabW + tabGap;
        craftingTabY = tabY;
        craftingTabW = tabW;
        craftingTabH = tabH;

        objectsTabX = startX + (tabW + tabGap) * 2;
        objectsTabY = tabY;
        objectsTabW = tabW;
        objectsTabH = tabH;

        effectsTabX = startX + (tabW + tabGap) * 3;
        effectsTabY = tabY;
        effectsTabW = tabW;
        effectsTabH = tabH;
    }

    @Override
    public void m_280273_(GuiGraphics gfx) {
        // Replaces the default backdrop with a faint translucent black fill over the whole screen.
        gfx.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x22000000);
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        // Recomputed every frame so the fields never lag behind the current width and menu
        // position.
        computeLayout();

        int right = panelX + panelW;
        int bottom = panelY + panelH;

        gfx.m_280509_(panelX, panelY, right, bottom, PANEL);
        gfx.m_280509_(panelX, panelY, right, panelY + 2, GOLD);
        // Thin divider 5 px below the 22 px tab row, which ends at panelY + 27.
        gfx.m_280509_(panelX, panelY + 32, right, panelY + 33, SOFT_LINE);

        renderTab(gfx, inventoryTabX, inventoryTabY, inventoryTabW, inventoryTabH,
                fitText(I18n.m_118938_("gui.sao.inventory.title"), inventoryTabW - 10), false, mouseX, mouseY);

        // Only the crafting tab is drawn active; it has no click branch, so a click on it falls
        // through to the superclass.
        renderTab(gfx, craftingTabX, craftingTabY, craftingTabW, craftingTabH,
                fitText(I18n.m_118938_("gui.sao.inventory.crafting"), craftingTabW - 10), true, mouseX, mouseY);

        renderTab(gfx, objectsTabX, objectsTabY, objectsTabW, objectsTabH,
                fitText(I18n.m_118938_("gui.sao.inventory.objects"), objectsTabW - 10), false, mouseX, mouseY);

        renderTab(gfx, effectsTabX, effectsTabY, effectsTabW, effectsTabH,
                fitText(I18n.m_118938_("gui.sao.inventory.effects"), effectsTabW - 10), false, mouseX, mouseY);

        // Label "INVENTORY" du joueur, au-dessus des slots joueur.
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("container.inventory"), this.f_97735_ + 8, this.f_97736_ + 83, DARK, false);

        gfx.m_280056_(this.f_96547_, ">", this.f_97735_ + 97, this.f_97736_ + 35, 0xFF9B9B9B, false);
        gfx.m_280056_(this.f_96547_, ">", this.f_97735_ + 104, this.f_97736_ + 35, 0xFF9B9B9B, false);

        // Frames are drawn in the background pass, so slot contents drawn later by the superclass
        // sit on top of them.
        for (Slot slot : this.f_97732_.f_38839_) {
            renderSlotFrame(gfx, slot, mouseX, mouseY);
        }
    }

    private void renderSlotFrame(GuiGraphics gfx, Slot slot, int mouseX, int mouseY) {
        // The 18 px frame starts 1 px up and left of the slot's 16 px item area; a slot at (8, 84)
        // gets a frame from (leftPos + 7, topPos + 83).
        int sx = this.f_97735_ + slot.f_40220_ - 1;
        int sy = this.f_97736_ + slot.f_40221_ - 1;

        // m_6774_ gets the slot's menu-relative position and a 16x16 size, so the hover test
        // covers the item area rather than the larger frame.
        boolean hover = m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY);
        gfx.m_280509_(sx, sy, sx + 18, sy + 18, BORDER);
        gfx.m_280509_(sx + 1, sy + 1, sx + 17, sy + 17, hover ? SLOT_HOVER : SLOT_BG);
    }

    private void renderTab(GuiGraphics gfx, int x, int y, int w, int h, String text, boolean active, int mouseX, int mouseY) {
        boolean hover = inside(mouseX, mouseY, x, y, w, h);
        // Active takes precedence over hover, so the crafting tab never changes colour under the
        // mouse.
        int bg = active ? TAB_ACTIVE : hover ? 0xFFF4F4F4 : TAB_IDLE;

        gfx.m_280509_(x, y, x + w, y + h, bg);
        if (active) {
            gfx.m_280509_(x, y, x + w, y + 1, GOLD);
        }

        // Centres the text; fitText has already trimmed it to 10 px less than the tab width, which
        // leaves at least 5 px on each side.
        int tx = x + (w - this.f_96547_.m_92895_(text)) / 2;
        gfx.m_280056_(this.f_96547_, text, tx, y + 7, DARK, false);
    }

    @Override
    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) {
        // Volontairement vide : le panneau et les labels sont dessinés dans m_7286_.
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The m_5564_ component gets the first chance at the click; layout is refreshed on both
        // paths so the tab tests below use current positions.
        if (m_5564_().m_6375_(mouseX, mouseY, button)) {
            computeLayout();
            return true;
        }
        computeLayout();

        // Only button 0 opens a tab; any other button pressed on a tab goes on to the superclass.
        if (button == 0 && inside(mouseX, mouseY, inventoryTabX, inventoryTabY, inventoryTabW, inventoryTabH)) {
            ClientSaoSounds.playClick();
            openSaoScreen(new SaoInventoryScreen(null));
            return true;
        }

        if (button == 0 && inside(mouseX, mouseY, objectsTabX, objectsTabY, objectsTabW, objectsTabH)) {
            ClientSaoSounds.playClick();
            openSaoScreen(new SaoObjectsScreen(null));
            return true;
        }

        if (button == 0 && inside(mouseX, mouseY, effectsTabX, effectsTabY, effectsTabW, effectsTabH)) {
            ClientSaoSounds.playClick();
            openSaoScreen(new SaoEffectsScreen(null));
            return true;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    private void openSaoScreen(Screen next) {
        // When a player exists, its m_6915_ runs before the new screen is set; with no player,
        // only the screen changes.
        if (this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_6915_();
        }
        this.f_96541_.m_91152_(next);
    }

    private boolean inside(double mx, double my, int x, int y, int w, int h) {
        // Inclusive on every edge, so a tab answers over w + 1 by h + 1 pixels; with 6 px gaps,
        // neighbouring tabs still never overlap.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    private String fitText(String text, int maxWidth) {
        // Null yields an empty string, and text that already fits is returned unchanged.
        if (text == null) return "";
        if (this.f_96547_.m_92895_(text) <= maxWidth) return text;
        String dots = "...";
        // Width left for text once the dots are reserved, clamped at 0 so a tiny maxWidth still
        // gets the dots.
        int target = Math.max(0, maxWidth - this.f_96547_.m_92895_(dots));
        String trimmed = text;
        // Drops one trailing character per step until the rest fits; if nothing fits, the result
        // is the dots alone, which can be wider than maxWidth.
        while (!trimmed.isEmpty() && this.f_96547_.m_92895_(trimmed) > target) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed + dots;
    }

    @Override
    public boolean m_7043_() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }
}
