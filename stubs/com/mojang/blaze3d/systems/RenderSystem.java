/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }
    public static void disableBlend() {
    }
    public static void defaultBlendFunc() {
    }
    public static void setShaderColor(float a0, float a1, float a2, float a3) {
    }
}
