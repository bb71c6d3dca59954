/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture {
    public DynamicTexture(NativeImage a0) {
    }
    public void m_117985_() {
    }
    public NativeImage m_117991_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
