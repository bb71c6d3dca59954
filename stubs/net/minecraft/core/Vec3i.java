/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.core;

public class Vec3i {
    public int m_123341_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_123342_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_123343_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
