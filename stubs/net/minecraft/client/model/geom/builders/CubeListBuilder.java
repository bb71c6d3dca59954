/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.model.geom.builders;

/** The boxes of a model part; nothing is drawn, so none are kept. */
public class CubeListBuilder {
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        return this;
    }

    public CubeListBuilder m_171480_() {
        return this;
    }
}
