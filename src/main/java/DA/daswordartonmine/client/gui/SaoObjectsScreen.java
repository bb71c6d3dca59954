/*
 * Shows the non-empty stacks of an item list as a filterable, scrollable panel with five category
 * tabs, up to eight item rows and a detail pane for the selected stack. renderPanel calls refresh
 * on every frame, which rebuilds slots for the current category, clamps scroll and repairs the
 * selection. clickPanel and scrollPanel then work from the slots and scroll values left by that
 * last refresh. Clicks switch category, select a row, or replace this screen with an inventory or
 * equipment screen.
 */
package DA.daswordartonmine.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;

public class SaoObjectsScreen extends SaoPanelScreen {
    /**
     * Tab index from 0 to 4, in the same order as the categories array in renderPanel; refresh
     * filters by it.
     */
    private int category;
    private int scroll;
    /**
     * An index into the item list, not a position in slots; -1 means nothing is selected.
     */
    private int selected = -1;
    /**
     * Item list indices that pass the current filter, in list order.
     */
    private final List<Integer> slots = new ArrayList<>();

    public SaoObjectsScreen(Screen parent) {
        super(parent, Component.m_237115_("gui.sao.ui.objects"), 620, 340);
    }

    private void refresh() {
        slots.clear();
        // Returning here leaves slots empty, so the selection reset below sets selected to -1 and
        // renderPanel never reads the list.
        if (f_96541_.f_91074_ == null) return;
        NonNullList<ItemStack> items = f_96541_.f_91074_.m_150109_().f_35974_;
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.m_41619_()) continue;
            boolean equipment = stack.m_41720_() instanceof ArmorItem || stack.m_41720_() instanceof SwordItem
                    || stack.m_41720_() instanceof DiggerItem || stack.m_41720_() instanceof ShieldItem;
            // Since && binds tighter than ||, each category term is tested on its own; "other" (4)
            // takes only stacks that match none of the tests for categories 1 to 3.
            if (category == 0 || category == 1 && equipment || category == 2 && stack.m_41614_()
                    || category == 3 && stack.m_41720_() instanceof BlockItem
                    || category == 4 && !equipment && !stack.m_41614_() && !(stack.m_41720_() instanceof BlockItem)) {
                slots.add(i);
            }
        }
        // Keeps scroll within 0 to size minus 8; for example, with 11 matches and scroll at 5 the
        // limit is 3, so rows 3 to 10 are shown.
        scroll = Math.max(0, Math.min(scroll, Math.max(0, slots.size() - 8)));
        // If the selected stack no longer matches the filter, the selection falls back to the
        // first match, or to -1 when there is none.
        if (!slots.contains(selected)) selected = slots.isEmpty() ? -1 : slots.get(0);
    }

    @Override
    protected void renderPanel(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        refresh();
        String[] categories = { "all", "equipment", "food", "blocks", "other" };
        for (int i = 0; i < categories.length; i++) {
            // Tabs are 34 px apart and 29 px tall; clickPanel tests the same rectangles.
            SaoUi.row(graphics, 15, 46 + i * 34, 116, 29, i == category, SaoUi.hit(mouseX, mouseY, 15, 46 + i * 34, 116, 29));
            SaoUi.text(graphics, SaoUi.tr(categories[i]), 25, 56 + i * 34, 96, i == category ? 0xff242424 : SaoUi.text());
        }
        for (int i = scroll; i < Math.min(slots.size(), scroll + 8); i++) {
            int slot = slots.get(i);
            // The row position comes from the offset within the visible window, not from the slot
            // index.
            int y = 46 + (i - scroll) * 32;
            ItemStack stack = f_96541_.f_91074_.m_150109_().f_35974_.get(slot);
            SaoUi.row(graphics, 148, y, 242, 29, slot == selected, SaoUi.hit(mouseX, mouseY, 148, y, 242, 29));
            graphics.m_280480_(stack, 154, y + 6);
            SaoUi.text(graphics, stack.m_41786_().getString(), 177, y + 6, 172, slot == selected ? 0xff242424 : SaoUi.text());
            SaoUi.text(graphics, "× " + stack.m_41613_(), 177, y + 17, 180, slot == selected ? 0xff444444 : SaoUi.muted());
        }
        if (slots.isEmpty()) SaoUi.text(graphics, SaoUi.tr("empty"), 154, 60, 230, SaoUi.muted());
        if (selected >= 0) {
            ItemStack stack = f_96541_.f_91074_.m_150109_().f_35974_.get(selected);
            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_252880_(471, 53, 0);
            graphics.m_280168_().m_85841_(3, 3, 1);
            graphics.m_280480_(stack, 0, 0);
            graphics.m_280168_().m_85849_();
            SaoUi.text(graphics, stack.m_41786_().getString(), 410, 115, 192, SaoUi.text());
            SaoUi.text(graphics, SaoUi.tr("quantity", stack.m_41613_()), 410, 138, 192, SaoUi.muted());
            if (stack.m_41763_())
                SaoUi.text(graphics, SaoUi.tr("durability", stack.m_41776_() - stack.m_41773_(), stack.m_41776_()), 410, 158, 192, SaoUi.muted());
            SaoUi.button(graphics, SaoUi.tr("open_inventory"), 410, 238, 192, SaoUi.hit(mouseX, mouseY, 410, 238, 192, 20));
            SaoUi.button(graphics, SaoUi.tr("equipment"), 410, 264, 192, SaoUi.hit(mouseX, mouseY, 410, 264, 192, 20));
        }
        SaoUi.text(graphics, SaoUi.tr("scroll") + "  " + slots.size(), 148, 316, 240, SaoUi.muted());
    }

    @Override
    protected boolean clickPanel(double mouseX, double mouseY, int button) {
        // Only button 0 is handled; any other button returns false.
        if (button != 0) return false;
        for (int i = 0; i < 5; i++) if (SaoUi.hit(mouseX, mouseY, 15, 46 + i * 34, 116, 29)) {
            // Changing the tab resets scroll and selection, and the next refresh selects the first
            // matching stack.
            category = i; scroll = 0; selected = -1; return true;
        }
        for (int i = scroll; i < Math.min(slots.size(), scroll + 8); i++) if (SaoUi.hit(mouseX, mouseY, 148, 46 + (i - scroll) * 32, 242, 29)) {
            selected = slots.get(i); return true;
        }
        if (SaoUi.hit(mouseX, mouseY, 410, 238, 192, 20) && f_96541_.f_91074_ != null) {
            f_96541_.m_91152_(new InventoryScreen(f_96541_.f_91074_)); return true;
        }
        if (SaoUi.hit(mouseX, mouseY, 410, 264, 192, 20)) {
            f_96541_.m_91152_(new SaoEquipmentScreen(this)); return true;
        }
        return false;
    }

    @Override
    protected boolean scrollPanel(double mouseX, double mouseY, double delta) {
        // Each wheel event moves one row whatever the size of delta; a positive delta scrolls up,
        // and the result is clamped to the same range that refresh uses.
        scroll = Math.max(0, Math.min(Math.max(0, slots.size() - 8), scroll - (int) Math.signum(delta)));
        return true;
    }
}
