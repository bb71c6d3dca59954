/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens.recipebook;

public class RecipeBookComponent {
    public boolean m_6375_(double a0, double a1, int a2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
