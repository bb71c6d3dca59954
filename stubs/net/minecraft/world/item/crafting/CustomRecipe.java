/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public abstract class CustomRecipe implements CraftingRecipe {
    public CustomRecipe(ResourceLocation a0, CraftingBookCategory a1) {
    }
    public boolean m_8004_(int a0, int a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public RecipeSerializer<?> m_7707_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
