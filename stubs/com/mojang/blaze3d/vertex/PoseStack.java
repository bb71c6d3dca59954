/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    public void m_85836_() {
    }
    public void m_85849_() {
    }
    public void m_85837_(double a0, double a1, double a2) {
    }
    public void m_252880_(float a0, float a1, float a2) {
    }
    public void m_85841_(float a0, float a1, float a2) {
    }
    public PoseStack.Pose m_85850_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_252781_(Quaternionf a0) {
    }

    public static final class Pose {
        public Matrix4f m_252922_() {
            throw new UnsupportedOperationException("stand-in");
        }
        public Matrix3f m_252943_() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
