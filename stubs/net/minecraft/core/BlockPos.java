/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }
    public BlockPos m_7494_() {
        return m_121945_(Direction.UP);
    }
    public BlockPos m_7495_() {
        return m_121945_(Direction.DOWN);
    }
    public BlockPos m_121945_(Direction direction) {
        return new BlockPos(m_123341_() + direction.stepX, m_123342_() + direction.stepY, m_123343_() + direction.stepZ);
    }
}
