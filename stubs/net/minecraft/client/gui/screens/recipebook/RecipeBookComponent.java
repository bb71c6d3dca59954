/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens.recipebook;

/** The recipe book, never shown: it takes no clicks. */
public class RecipeBookComponent {
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }
}
