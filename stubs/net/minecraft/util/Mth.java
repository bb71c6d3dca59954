/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static float m_14089_(float a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static float m_14036_(float a0, float a1, float a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static int m_14045_(int a0, int a1, int a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static double m_14008_(double a0, double a1, double a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static float m_14177_(float a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static float m_14179_(float a0, float a1, float a2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
