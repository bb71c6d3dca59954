/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float radians) {
        return (float) Math.sin(radians);
    }
    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
    /** Wraps an angle into [-180, 180). */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
