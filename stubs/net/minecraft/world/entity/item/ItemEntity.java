/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public ItemEntity(Level a0, double a1, double a2, double a3, ItemStack a4) {
    }
    public ItemStack m_32055_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_32060_() {
    }
}
