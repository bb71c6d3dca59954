/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface VertexConsumer {
    VertexConsumer m_252986_(Matrix4f a0, float a1, float a2, float a3);
    VertexConsumer m_6122_(int a0, int a1, int a2, int a3);
    VertexConsumer m_7421_(float a0, float a1);
    VertexConsumer m_86008_(int a0);
    VertexConsumer m_85969_(int a0);
    VertexConsumer m_252939_(Matrix3f a0, float a1, float a2, float a3);
    VertexConsumer m_5601_(float a0, float a1, float a2);
    void m_5752_();
}
