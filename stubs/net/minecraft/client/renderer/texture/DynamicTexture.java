/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

/** A texture whose pixels the code writes; uploading does nothing. */
public class DynamicTexture extends AbstractTexture {
    private NativeImage pixels;

    public DynamicTexture(NativeImage pixels) {
        this.pixels = pixels;
    }

    public void m_117985_() {
    }

    public NativeImage m_117991_() {
        return pixels;
    }

    @Override
    public void close() {
        pixels = null;
    }
}
