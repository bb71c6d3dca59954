/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

/** A crafting table's menu: its 3x3 grid and result, and the player's inventory. */
public class CraftingMenu extends RecipeBookMenu<CraftingContainer> {
    public CraftingMenu(Inventory inventory) {
        addCraftingSlots(new CraftingGrid(3, 3), inventory, 30, 17, 124, 35);
    }
}
