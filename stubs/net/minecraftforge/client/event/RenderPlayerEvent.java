/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class RenderPlayerEvent extends PlayerEvent {
    public PoseStack getPoseStack() {
        throw new UnsupportedOperationException("stand-in");
    }
    public MultiBufferSource getMultiBufferSource() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class Post extends RenderPlayerEvent {
    }
}
