/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.withSize(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.withSize(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return f_35974_.get(f_35977_);
    }

    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++)
            if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }

    /**
     * This method is empty here; the game's version counts each change.
     */
    public void m_6596_() {
    }

    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    /** Merges the stack into matching stacks, then free slots; the stack shrinks by what was taken. True when all fit. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack slot = f_35974_.get(i);
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                if (moved > 0) {
                    slot.m_41769_(moved);
                    stack.m_41774_(moved);
                }
            }
        }
        int free;
        while (!stack.m_41619_() && (free = m_36062_()) >= 0)
            f_35974_.set(free, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        return stack.m_41619_();
    }

    public boolean contains(net.minecraft.world.item.Item item) {
        for (NonNullList<ItemStack> list : compartments)
            for (ItemStack stack : list)
                if (!stack.m_41619_() && stack.m_150930_(item)) return true;
        return false;
    }
}
