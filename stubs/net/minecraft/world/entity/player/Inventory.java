/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public NonNullList<ItemStack> f_35974_;
    public NonNullList<ItemStack> f_35975_;
    public NonNullList<ItemStack> f_35976_;
    public int f_35977_;
    public int m_36062_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_6596_() {
    }
    public int m_6643_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack m_8020_(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_36054_(ItemStack a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
