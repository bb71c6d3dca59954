/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos clickedPos;
    private final Direction clickedFace;

    public UseOnContext(Player player, InteractionHand hand, BlockPos clickedPos, Direction clickedFace) {
        this.player = player;
        this.hand = hand;
        this.clickedPos = clickedPos;
        this.clickedFace = clickedFace;
    }

    public BlockPos m_8083_() {
        return clickedPos;
    }

    public Direction m_43719_() {
        return clickedFace;
    }

    /**
     * Reads the hand on each call, whereas Minecraft's UseOnContext returns the stack it took when
     * it was built.
     */
    public ItemStack m_43722_() {
        return player.m_21120_(hand);
    }

    public Player m_43723_() {
        return player;
    }

    public Level m_43725_() {
        return player.m_9236_();
    }
}
