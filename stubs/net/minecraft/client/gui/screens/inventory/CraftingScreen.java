/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CraftingMenu;

public class CraftingScreen extends AbstractContainerScreen<CraftingMenu> {
    public CraftingScreen(CraftingMenu a0, Inventory a1, Component a2) {
        super(a0, a1, a2);
    }
    public RecipeBookComponent m_5564_() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void m_7286_(GuiGraphics a0, float a1, int a2, int a3) {
    }
}
