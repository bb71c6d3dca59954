/*
 * Shows five equipment slots of the local player beside a scrollable list of inventory items that
 * could fill the selected slot. Four slots come from one inventory list and the fifth from
 * another. Equip and unequip requests go to the server as PacketEquipmentAction. The selected
 * index target drives refresh, which rebuilds candidates on every renderPanel call. clickPanel and
 * scrollPanel then read that same list, so clicked rows match the rows last drawn. The shown code
 * only sends a slot index with either an inventory index or -1 for unequip.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketEquipmentAction;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

public class SaoEquipmentScreen extends SaoPanelScreen {
    /**
     * Label keys by slot number 0 to 4; this order must match equipped and the switch in refresh.
     */
    private static final String[] KEYS = new String[] { "helmet", "chestplate", "leggings", "boots", "shield" };
    /**
     * Selected slot, 0 to 4. Slot 4 is the ShieldItem slot, and 0 to 3 match the four ArmorItem
     * types.
     */
    private int target;
    /**
     * Index of the first candidate shown; seven rows are visible at a time.
     */
    private int scroll;
    /**
     * Holds indexes into f_35974_ rather than stacks, so a packet can name the source slot.
     */
    private final List<Integer> candidates = new ArrayList<>();
    public SaoEquipmentScreen(Screen parent) { super(parent, Component.m_237115_("gui.sao.equipment.title"), 640, 350); }

    private ItemStack equipped(int i) {
        // Slot 4 reads index 0 of f_35976_. Slots 0 to 3 read f_35975_ in reverse, so slot 0 maps
        // to index 3 and slot 3 to index 0.
        return i == 4 ? f_96541_.f_91074_.m_150109_().f_35976_.get(0)
            : f_96541_.f_91074_.m_150109_().f_35975_.get(3 - i);
    }

    private void refresh() {
        candidates.clear();
        if (f_96541_.f_91074_ == null) return;
        NonNullList<ItemStack> items = f_96541_.f_91074_.m_150109_().f_35974_;
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            // Slot 4 accepts any ShieldItem. The others accept an ArmorItem of the matching type,
            // with target 3 reaching the default case, which is boots.
            boolean valid = target == 4 ? s.m_41720_() instanceof ShieldItem
                : s.m_41720_() instanceof ArmorItem a && a.m_266204_() == switch (target) {
                    case 0 -> ArmorItem.Type.HELMET; case 1 -> ArmorItem.Type.CHESTPLATE;
                    case 2 -> ArmorItem.Type.LEGGINGS; default -> ArmorItem.Type.BOOTS;
                };
            // Empty stacks are skipped even when their item would pass the type check.
            if (!s.m_41619_() && valid) candidates.add(i);
        }
        // Clamps scroll to 0..size - 7 so the last page stays full. With 10 candidates scroll is
        // at most 3; with 7 or fewer it is 0.
        scroll = Math.max(0, Math.min(scroll, Math.max(0, candidates.size() - 7)));
    }

    private void durability(GuiGraphics g, ItemStack s, int x, int y, int w, int color) {
        if (s.m_41763_()) {
            // Remaining uses are max minus damage, never below 0. The percentage uses integer
            // division with a divisor of at least 1, so 250 of 1000 gives 25%.
            int max = s.m_41776_(), left = Math.max(0, max - s.m_41773_());
            SaoUi.text(g, SaoUi.tr("durability", left, max) + "  " + (100 * left / Math.max(1, max)) + "%", x, y, w, color);
            g.m_280509_(x, y + 12, x + w, y + 14, 0x44444444);
            // The gold bar width is w scaled by left / max, so a half-worn item fills half of w.
            g.m_280509_(x, y + 12, x + (int) ((double) (w * left) / Math.max(1, max)), y + 14, SaoUi.GOLD);
        } else SaoUi.text(g, SaoUi.tr(s.m_41619_() ? "empty" : "unbreakable"), x, y, w, color);
    }

    @Override
    protected void renderPanel(GuiGraphics g, int mx, int my, float pt) {
        if (f_96541_.f_91074_ == null) return;
        // refresh runs every frame, so the list follows inventory changes without any change
        // listener.
        refresh();
        InventoryScreen.m_274545_(g, 85, 242, 66, 85 - mx, 110 - my, f_96541_.f_91074_);
        SaoUi.text(g, f_96541_.f_91074_.m_7755_().getString(), 20, 268, 135, SaoUi.text());
        SaoUi.text(g, SaoUi.tr("armor", f_96541_.f_91074_.m_21230_()), 20, 286, 135, SaoUi.muted());

        for (int i = 0; i < 5; i++) {
            // Rows are 49 tall on a 54-pixel step, leaving a 5-pixel gap. clickPanel tests the
            // same 170, 45 + i * 54, 236, 49 box.
            int y = 45 + i * 54; ItemStack s = equipped(i); boolean sel = i == target;
            SaoUi.row(g, 170, y, 236, 49, sel, SaoUi.hit(mx, my, 170, y, 236, 49));
            if (!s.m_41619_()) g.m_280480_(s, 180, y + 13);
            SaoUi.text(g, I18n.m_118938_("gui.sao.equipment." + KEYS[i]), 204, y + 7, 191, sel ? 0xFF222222 : SaoUi.text());
            durability(g, s, 204, y + 24, 188, sel ? 0xFF333333 : SaoUi.muted());
        }

        SaoUi.text(g, SaoUi.tr("available"), 424, 44, 200, SaoUi.GOLD);
        // Only the seven-row window starting at scroll is drawn, at 32-pixel steps that match the
        // hit boxes in clickPanel.
        for (int i = scroll; i < Math.min(candidates.size(), scroll + 7); i++) {
            int y = 64 + (i - scroll) * 32; ItemStack s = f_96541_.f_91074_.m_150109_().f_35974_.get(candidates.get(i));
            SaoUi.row(g, 424, y, 200, 29, false, SaoUi.hit(mx, my, 424, y, 200, 29));
            g.m_280480_(s, 429, y + 6);
            SaoUi.text(g, s.m_41786_().getString(), 450, y + 5, 165, SaoUi.text());
            // Damageable items show remaining over max; all others show a dash.
            SaoUi.text(g, s.m_41763_() ? (s.m_41776_() - s.m_41773_()) + " / " + s.m_41776_() : "—", 450, y + 17, 160, SaoUi.muted());
        }
        if (candidates.isEmpty()) SaoUi.text(g, SaoUi.tr("empty"), 430, 72, 188, SaoUi.muted());
        SaoUi.button(g, SaoUi.tr("unequip"), 424, 298, 200, SaoUi.hit(mx, my, 424, 298, 200, 20));
        SaoUi.text(g, SaoUi.tr("equipment_hint"), 15, 332, 615, SaoUi.muted());
    }

    @Override
    protected boolean clickPanel(double x, double y, int b) {
        if (f_96541_.f_91074_ == null) return false;
        // Any button on a slot row selects it and resets scroll. Button 1 also sends an unequip
        // request for that slot with -1.
        for (int i = 0; i < 5; i++) if (SaoUi.hit(x, y, 170, 45 + i * 54, 236, 49)) {
            target = i; scroll = 0;
            if (b == 1) NetworkHandler.sendToServer(new PacketEquipmentAction(target, -1));
            return true;
        }
        // Every action below this point needs button 0.
        if (b != 0) return false;
        if (SaoUi.hit(x, y, 424, 298, 200, 20)) {
            NetworkHandler.sendToServer(new PacketEquipmentAction(target, -1));
            return true;
        }
        for (int i = scroll; i < Math.min(candidates.size(), scroll + 7); i++) if (SaoUi.hit(x, y, 424, 64 + (i - scroll) * 32, 200, 29)) {
            // The packet carries the inventory index stored in candidates, not the row's position
            // on screen.
            NetworkHandler.sendToServer(new PacketEquipmentAction(target, candidates.get(i)));
            return true;
        }
        return false;
    }

    @Override
    protected boolean scrollPanel(double x, double y, double delta) {
        // Each wheel event moves exactly one row, because signum reduces any delta to -1, 0 or 1.
        // The clamp matches refresh, and the event is always reported as handled.
        scroll = Math.max(0, Math.min(Math.max(0, candidates.size() - 7), scroll - (int) Math.signum(delta)));
        return true;
    }
}
