/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    /** Stand-in: the stack held on the mouse pointer. */
    public ItemStack carried = ItemStack.f_41583_;

    protected Slot addSlot(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public void m_38946_() {
    }

    /** Stand-in: the result slot, the grid's slots (rows from x, y) and the player's 27 + 9 inventory slots. */
    protected void addCraftingSlots(CraftingGrid grid, Inventory inventory, int x, int y, int resultX, int resultY) {
        addSlot(new ResultSlot(grid, inventory.player, resultX, resultY));
        for (int i = 0; i < grid.m_6643_(); i++) addSlot(new Slot(grid, i, x + i % grid.getWidth() * 18, y + i / grid.getWidth() * 18));
        for (int i = 0; i < 36; i++) addSlot(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
    }

    /** Stand-in: a left click on the slot: an empty hand takes its stack, else the carried stack is put down, added to the same items or swapped. */
    public void clicked(int index) {
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.getItem();
        if (carried.m_41619_()) carried = slot.take();
        else if (!slot.mayPlace()) return;
        else if (stack.m_41619_()) {
            slot.set(carried);
            carried = ItemStack.f_41583_;
        } else if (ItemStack.m_150942_(stack, carried)) {
            int moved = Math.min(carried.m_41613_(), stack.m_41741_() - stack.m_41613_());
            stack.m_41769_(moved);
            carried.m_41774_(moved);
        } else {
            slot.set(carried);
            carried = stack;
        }
    }

    /** Stand-in: closing the menu gives the carried stack and the crafting grid's stacks back to the player (thrown when they don't fit). */
    public void removed(Player player) {
        give(player, carried);
        carried = ItemStack.f_41583_;
        for (Slot slot : f_38839_)
            if (slot.container instanceof CraftingGrid && !(slot instanceof ResultSlot)) give(player, slot.take());
    }

    private static void give(Player player, ItemStack stack) {
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
    }
}
