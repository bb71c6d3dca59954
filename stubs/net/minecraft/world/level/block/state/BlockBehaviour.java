/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {

    public static abstract class BlockStateBase {
        public boolean m_60795_() {
            throw new UnsupportedOperationException("stand-in");
        }
        public boolean m_60804_(BlockGetter a0, BlockPos a1) {
            throw new UnsupportedOperationException("stand-in");
        }
        public MapColor m_284242_(BlockGetter a0, BlockPos a1) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
