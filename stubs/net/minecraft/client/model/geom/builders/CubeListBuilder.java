/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    public static CubeListBuilder m_171558_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public CubeListBuilder m_171514_(int a0, int a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public CubeListBuilder m_171481_(float a0, float a1, float a2, float a3, float a4, float a5) {
        throw new UnsupportedOperationException("stand-in");
    }
    public CubeListBuilder m_171480_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
