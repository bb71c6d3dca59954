/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

/** The flat stand-in world knows three states: air, the grass surface and stone below it. */
public class BlockState extends BlockBehaviour.BlockStateBase {
    public static final BlockState AIR = new BlockState(true, MapColor.NONE);
    public static final BlockState GRASS = new BlockState(false, MapColor.GRASS);
    public static final BlockState STONE = new BlockState(false, MapColor.STONE);

    public BlockState(boolean air, MapColor mapColor) {
        super(air, mapColor);
    }
}
