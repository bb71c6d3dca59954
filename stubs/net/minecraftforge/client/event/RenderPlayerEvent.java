/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class RenderPlayerEvent extends PlayerEvent {
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;

    protected RenderPlayerEvent(Player player, PoseStack poseStack, MultiBufferSource buffers) {
        super(player);
        this.poseStack = poseStack;
        this.buffers = buffers;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public MultiBufferSource getMultiBufferSource() {
        return buffers;
    }

    /** After a player was drawn. */
    public static class Post extends RenderPlayerEvent {
        public Post(Player player, PoseStack poseStack, MultiBufferSource buffers) {
            super(player, poseStack, buffers);
        }
    }
}
