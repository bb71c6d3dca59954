/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public ResourceLocation m_118490_(String a0, DynamicTexture a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_118513_(ResourceLocation a0) {
    }
}
