/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public boolean m_6081_(ItemStack a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_6586_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
