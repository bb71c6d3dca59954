/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    public BlockPos m_8083_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Direction m_43719_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack m_43722_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Player m_43723_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Level m_43725_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
