/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    public final int index;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int index, int x, int y) {
        this.container = container;
        this.index = index;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack getItem() {
        return container.m_8020_(index);
    }

    public void set(ItemStack stack) {
        container.setItem(index, stack);
    }

    /** Stand-in: takes the slot's whole stack out. */
    public ItemStack take() {
        ItemStack stack = getItem();
        set(ItemStack.f_41583_);
        return stack;
    }

    public boolean mayPlace() {
        return true;
    }
}
