/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.model.geom;

public final class ModelPart {
    public float f_104203_;
    public float f_104204_;
    public ModelPart m_171324_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
