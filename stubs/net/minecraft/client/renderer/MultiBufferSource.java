/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);

    /** Buffers that draw nothing: they only count the vertices ended in them. */
    public static class BufferSource implements MultiBufferSource {
        public int vertexCount;
        private final VertexConsumer consumer = new VertexConsumer() {
            public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
                return this;
            }

            public VertexConsumer m_6122_(int r, int g, int b, int a) {
                return this;
            }

            public VertexConsumer m_7421_(float u, float v) {
                return this;
            }

            public VertexConsumer m_86008_(int overlay) {
                return this;
            }

            public VertexConsumer m_85969_(int light) {
                return this;
            }

            public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
                return this;
            }

            public VertexConsumer m_5601_(float x, float y, float z) {
                return this;
            }

            public void m_5752_() {
                vertexCount++;
            }
        };

        /**
         * Draws nothing; Minecraft's endBatch draws and clears every batched buffer.
         */
        public void m_109911_() {
        }

        public VertexConsumer m_6299_(RenderType renderType) {
            return consumer;
        }
    }
}
