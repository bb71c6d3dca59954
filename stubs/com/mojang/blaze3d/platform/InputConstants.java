/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_B = 66;
    public static final int KEY_K = 75;
    public static final int KEY_M = 77;
    public static final int KEY_N = 78;
    public static final int KEY_O = 79;
    public static final int KEY_P = 80;
    public static final int KEY_R = 82;
    public static final int KEY_V = 86;
    public static final int KEY_DOWN = 264;
    public static final int KEY_UP = 265;

    public static final class Key {
        public int m_84873_() {
            throw new UnsupportedOperationException("stand-in");
        }
    }

    public enum Type {
        KEYSYM;
    }
}
