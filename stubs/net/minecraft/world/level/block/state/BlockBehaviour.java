/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {

    public static abstract class BlockStateBase {
        private final boolean air;
        private final MapColor mapColor;

        protected BlockStateBase(boolean air, MapColor mapColor) {
            this.air = air;
            this.mapColor = mapColor;
        }

        public boolean m_60795_() {
            return air;
        }

        public boolean m_60804_(BlockGetter level, BlockPos pos) {
            return !air;
        }

        public MapColor m_284242_(BlockGetter level, BlockPos pos) {
            return mapColor;
        }
    }
}
