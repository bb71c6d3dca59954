/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends RecipeBookMenu<CraftingContainer> {
    public InventoryMenu(Inventory inventory) {
        addCraftingSlots(new CraftingGrid(2, 2), inventory, 98, 18, 154, 28);
    }
}
