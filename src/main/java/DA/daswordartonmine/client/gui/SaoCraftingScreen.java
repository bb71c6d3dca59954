/*
 * Draws a 2x2 crafting view over the player's menu, with a row of four tabs above a wider framed
 * panel, and sends left clicks on three of those tabs to other screens. computeLayout runs from
 * m_7856_ and fills the tab and panel fields. Both the drawing pass m_7286_ and the click handler
 * m_6375_ read those fields, so hit areas line up with what was drawn. Text labels and slot frames
 * are all drawn in the background pass. m_88315_ wraps the inherited render between the backdrop
 * tint and the m_280072_ call.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoSounds;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Custom 2x2 crafting screen on top of the player's InventoryMenu. It renders the
 * Inventory/Crafting/Objects/Effects tab row and the crafting surface itself.
 */
public class SaoCraftingScreen extends AbstractContainerScreen<InventoryMenu> {

    /**
     * Screen this view came from. The inventory tab reuses it only when it is a
     * SaoInventoryScreen; otherwise that tab builds a new one.
     */
    private final Screen parent;

    /**
     * Tab rectangles stored as x, y, width and height, written by computeLayout and read by both
     * drawing and hit testing.
     */
    private int inventoryTabX, inventoryTabY, inventoryTabW, inventoryTabH;
    private int craftingTabX, craftingTabY, craftingTabW, craftingTabH;
    private int objectsTabX,  objectsTabY,  objectsTabW,  objectsTabH;
    private int effectsTabX,  effectsTabY,  effectsTabW,  effectsTabH;
    /**
     * Outer panel bounds, wider than the 176-pixel image area and centred on the screen width.
     */
    private int panelX, panelY, panelW, panelH;

    private static final int GOLD        = 0xFFEBA601;
    private static final int BORDER      = 0xFF2E2E2E;
    private static final int SLOT_BG     = 0xFF8F8F8F;
    private static final int SLOT_HOVER  = 0xFFEBC252;
    private static final int PANEL       = 0xEAFBFBFB;
    private static final int DARK        = 0xFF3F3F3F;
    private static final int TAB_IDLE    = 0xFFE8E8E8;
    private static final int TAB_ACTIVE  = 0xFFFFFFFF;
    /**
     * Colors are ARGB; PANEL and SOFT_LINE have partial alpha, so the panel and the divider are
     * translucent.
     */
    private static final int SOFT_LINE   = 0x44000000;

    public SaoCraftingScreen(Player player, Screen parent) {
        super(player.f_36095_, player.m_150109_(), Component.m_237115_("gui.sao.inventory.crafting"));
        this.parent = parent;
        // The 166 set in f_97727_ feeds computeLayout, where the panel height becomes 166 + 42 =
        // 208.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97730_ = 10000;
        this.f_97731_ = 10000;
        this.f_97728_ = 10000;
        this.f_97729_ = 10000;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The layout is redone on every call, after the inherited step, because it reads f_96543_
        // and f_97736_ as they stand at that point.
        computeLayout();
    }

    private void computeLayout() {
        panelW = 300;
        // The panel is 42 taller than f_97727_ and starts 34 above f_97736_, which leaves room for
        // the tab row and divider above the slots.
        panelH = f_97727_ + 42;
        panelX = (this.f_96543_ - panelW) / 2;
        panelY = f_97736_ - 34;

        int tabGap = 6;
        int startX = panelX + 10;
        // Worked example: available = 300 - 20 - 18 = 262, so tabW = 65 by integer division. Four
        // tabs plus three 6-pixel gaps then span 278 of the 280 inner pixels, leaving 2 unused at
        // the right.
        int available = panelW - 20 - tabGap * 3;
        int tabW = available / 4;
        int tabH = 22;
        int tabY = panelY + 5;

        // Each tab starts one tab width plus one gap after the previous one, and all share tabY
        // and tabH.
        inventoryTabX = startX; inventoryTabY = tabY; inventoryTabW = tabW; inventoryTabH = tabH;
        craftingTabX = inventoryTabX + tabW + tabGap; craftingTabY = tabY; craftingTabW = tabW; craftingTabH = tabH;
        objectsTabX = craftingTabX + tabW + tabGap; objectsTabY = tabY; objectsTabW = tabW; objectsTabH = tabH;
        effectsTabX = objectsTabX + tabW + tabGap; effectsTabY = tabY; effectsTabW = tabW; effectsTabH = tabH;
    }

    @Override
    public void m_280273_(GuiGraphics gfx) {
        // Only a light translucent tint across the whole screen; the inherited version of this
        // method is not called.
        gfx.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x22000000);
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        int right = panelX + panelW;
        int bottom = panelY + panelH;
        // The panel fill goes first, then a 2-pixel gold strip on top and a 1-pixel divider at
        // +32, just below the tab row, which ends at panelY + 27.
        gfx.m_280509_(panelX, panelY, right, bottom, PANEL);
        gfx.m_280509_(panelX, panelY, right, panelY + 2, GOLD);
        gfx.m_280509_(panelX, panelY + 32, right, panelY + 33, SOFT_LINE);

        // Only the crafting tab is passed active = true. Each label is trimmed to the tab width
        // minus 10, which keeps about 5 pixels of padding on each side once centred.
        renderTab(gfx, inventoryTabX, inventoryTabY, inventoryTabW, inventoryTabH,
            fitText(I18n.m_118938_("gui.sao.inventory.title"), inventoryTabW - 10), false, mouseX, mouseY);
        renderTab(gfx, craftingTabX, craftingTabY, craftingTabW, craftingTabH,
            fitText(I18n.m_118938_("gui.sao.inventory.crafting"), craftingTabW - 10), true, mouseX, mouseY);
        renderTab(gfx, objectsTabX, objectsTabY, objectsTabW, objectsTabH,
            fitText(I18n.m_118938_("gui.sao.inventory.objects"), objectsTabW - 10), false, mouseX, mouseY);
        renderTab(gfx, effectsTabX, effectsTabY, effectsTabW, effectsTabH,
            fitText(I18n.m_118938_("gui.sao.inventory.effects"), effectsTabW - 10), false, mouseX, mouseY);

        // These offsets are relative to f_97735_ and f_97736_, so they follow the image area
        // rather than the wider panel.
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.inventory.crafting_2x2"), f_97735_ + 96, f_97736_ + 5, DARK, false);
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("container.inventory"), f_97735_ + 8, f_97736_ + 74, DARK, false);

        // Subtle feed from the 2x2 table into the side-by-side result slot.
        gfx.m_280056_(this.f_96547_, ">", f_97735_ + 137, f_97736_ + 31, 0xFF9B9B9B, false);
        gfx.m_280056_(this.f_96547_, ">", f_97735_ + 144, f_97736_ + 31, 0xFF9B9B9B, false);

        // A frame is drawn for every slot in the menu's list, in list order, not just the 2x2
        // grid.
        for (Slot slot : f_97732_.f_38839_) {
            renderSlotFrame(gfx, slot, mouseX, mouseY);
        }
    }

    private void renderSlotFrame(GuiGraphics gfx, Slot slot, int mouseX, int mouseY) {
        // Offset by -1 so the 18-pixel outer span surrounds the 16-pixel slot. The inner span is
        // inset by 1, leaving a one-pixel BORDER edge.
        int x = f_97735_ + slot.f_40220_ - 1;
        int y = f_97736_ + slot.f_40221_ - 1;
        // Hover is tested on the slot's own coordinates with a 16 by 16 size and only changes the
        // inner color.
        boolean hover = m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY);
        gfx.m_280509_(x, y, x + 18, y + 18, BORDER);
        gfx.m_280509_(x + 1, y + 1, x + 17, y + 17, hover ? SLOT_HOVER : SLOT_BG);
    }

    private void renderTab(GuiGraphics gfx, int x, int y, int w, int h, String text, boolean active, int mouseX, int mouseY) {
        boolean hover = inside(mouseX, mouseY, x, y, w, h);
        // Active wins over hover, so the crafting tab never changes color under the mouse; idle
        // tabs lighten slightly when hovered.
        int bg = active ? TAB_ACTIVE : hover ? 0xFFF4F4F4 : TAB_IDLE;
        gfx.m_280509_(x, y, x + w, y + h, bg);
        if (active) gfx.m_280509_(x, y, x + w, y + 1, GOLD);
        // Centres the text by its measured width. Because fitText keeps the text within w - 10, it
        // normally sits about 5 pixels in from each edge.
        int tx = x + (w - this.f_96547_.m_92895_(text)) / 2;
        gfx.m_280056_(this.f_96547_, text, tx, y + 7, DARK, false);
    }

    @Override
    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) {
        // Labels are drawn in the background pass so no vanilla title remains above the inventory.
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // The tint comes first, then the inherited render, then m_280072_ last so its output lands
        // above everything else.
        this.m_280273_(gfx);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
        this.m_280072_(gfx, mouseX, mouseY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only button 0 is handled for tabs. The crafting tab has no branch, so a click on it
        // falls through to the inherited handler like any other click.
        if (button == 0 && inside(mouseX, mouseY, inventoryTabX, inventoryTabY, inventoryTabW, inventoryTabH)) {
            ClientSaoSounds.playClick();
            // A SaoInventoryScreen parent is returned to as is, keeping its state. Any other
            // parent is dropped and a new SaoInventoryScreen built with null.
            openScreen(parent instanceof SaoInventoryScreen ? parent : new SaoInventoryScreen(null));
            return true;
        }
        if (button == 0 && inside(mouseX, mouseY, objectsTabX, objectsTabY, objectsTabW, objectsTabH)) {
            ClientSaoSounds.playClick();
            openScreen(new SaoObjectsScreen(new SaoInventoryScreen(null)));
            return true;
        }
        if (button == 0 && inside(mouseX, mouseY, effectsTabX, effectsTabY, effectsTabW, effectsTabH)) {
            ClientSaoSounds.playClick();
            // SaoEffectsScreen's m_7379_ switches to the parent it was given, so closing it lands
            // on this new SaoInventoryScreen rather than back here.
            openScreen(new SaoEffectsScreen(new SaoInventoryScreen(null)));
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    private void openScreen(Screen next) {
        // The player call is skipped when f_91074_ is null; the m_91152_ switch runs either way,
        // after it.
        if (this.f_96541_.f_91074_ != null) this.f_96541_.f_91074_.m_6915_();
        this.f_96541_.m_91152_(next);
    }

    private boolean inside(double mx, double my, int x, int y, int w, int h) {
        // Edges are inclusive on all four sides, so a point exactly at x + w still counts. Tabs
        // are 6 apart, so their areas never overlap.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    private String fitText(String text, int maxWidth) {
        if (text == null) return "";
        if (this.f_96547_.m_92895_(text) <= maxWidth) return text;
        String suffix = "...";
        // If the text fits, it is returned unchanged. Otherwise characters are dropped from the
        // end until the rest fits in maxWidth minus the suffix width, and the suffix is appended.
        // Example: with maxWidth 55 and a suffix measuring 6, the kept part must be at most 49
        // wide. If no character fits, the result is just the suffix.
        int target = Math.max(0, maxWidth - this.f_96547_.m_92895_(suffix));
        String out = text;
        while (!out.isEmpty() && this.f_96547_.m_92895_(out) > target) out = out.substring(0, out.length() - 1);
        return out + suffix;
    }

    @Override
    public boolean m_7043_() {
        // Fixed to false, as in SaoEffectsScreen.
        return false;
    }
}
