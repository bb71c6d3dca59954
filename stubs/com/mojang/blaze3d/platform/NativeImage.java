/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.blaze3d.platform;

/** An image as an array of ABGR pixels. */
public final class NativeImage {
    private final int width;
    private final int[] pixels;

    public NativeImage(int width, int height, boolean useCalloc) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    public void m_84988_(int x, int y, int abgr) {
        pixels[x + y * width] = abgr;
    }
}
