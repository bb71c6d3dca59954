/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.util;

public interface RandomSource {
    int m_188503_(int a0);
    double m_188500_();
    float m_188501_();
}
