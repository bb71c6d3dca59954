/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.food;

public class FoodData {
    public int m_38702_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_38707_(int a0, float a1) {
    }
}
