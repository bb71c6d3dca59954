/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int a0, int a1, int a2) {
    }
    public BlockPos m_7494_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos m_7495_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos m_121945_(Direction a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
