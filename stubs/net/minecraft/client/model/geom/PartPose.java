/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.model.geom;

public class PartPose {
    public static final PartPose f_171404_ = null;
    public static PartPose m_171419_(float a0, float a1, float a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static PartPose m_171423_(float a0, float a1, float a2, float a3, float a4, float a5) {
        throw new UnsupportedOperationException("stand-in");
    }
}
