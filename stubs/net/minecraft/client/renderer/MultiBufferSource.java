/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType a0);

    public static class BufferSource implements MultiBufferSource {
        public void m_109911_() {
        }
        public VertexConsumer m_6299_(RenderType a0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
