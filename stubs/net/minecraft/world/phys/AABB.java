/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
    public AABB(BlockPos a0) {
    }
    public AABB(double a0, double a1, double a2, double a3, double a4, double a5) {
    }
    public AABB m_82377_(double a0, double a1, double a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public AABB m_82400_(double a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public AABB m_82369_(Vec3 a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 m_82399_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
