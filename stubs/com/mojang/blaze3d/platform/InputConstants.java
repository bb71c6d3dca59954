/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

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
    /** Stand-in: the keys (GLFW codes) held down now. */
    private static final Set<Integer> HELD = new HashSet<>();

    /**
     * Reads only keys set through setKeyDown; Minecraft's version takes a window and asks GLFW.
     */
    public static boolean isKeyDown(int keyCode) {
        return HELD.contains(keyCode);
    }

    public static void setKeyDown(int keyCode, boolean down) {
        if (down) HELD.add(keyCode);
        else HELD.remove(keyCode);
    }

    public static final class Key {
        private final int value;

        public Key(int value) {
            this.value = value;
        }

        public int m_84873_() {
            return value;
        }

        /** The key's label: the character for printable keys (the skill keys the mod shows), else its code. */
        public String getDisplayName() {
            return value > 32 && value < 127 ? String.valueOf((char) value) : "Key " + value;
        }
    }

    public enum Type {
        KEYSYM;
    }
}
