/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** Stand-in: a crafting grid of width x height stacks, row by row (2x2 in the inventory, 3x3 at a crafting table). */
public class CraftingGrid implements CraftingContainer {
    private final int width;
    private final int height;
    private final NonNullList<ItemStack> items;

    public CraftingGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.items = NonNullList.withSize(width * height, ItemStack.f_41583_);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int m_6643_() {
        return items.size();
    }

    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }
}
