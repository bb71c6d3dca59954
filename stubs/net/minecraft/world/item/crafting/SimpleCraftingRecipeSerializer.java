/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    public SimpleCraftingRecipeSerializer(SimpleCraftingRecipeSerializer.Factory<T> a0) {
    }

    public interface Factory<T extends CraftingRecipe> {
        T m_247212_(ResourceLocation a0, CraftingBookCategory a1);
    }
}
