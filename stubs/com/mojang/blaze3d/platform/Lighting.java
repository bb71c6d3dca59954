/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.blaze3d.platform;

public class Lighting {
    public static void m_84931_() {
    }
}
