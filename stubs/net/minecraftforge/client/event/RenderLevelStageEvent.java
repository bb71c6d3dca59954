/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    public RenderLevelStageEvent.Stage getStage() {
        throw new UnsupportedOperationException("stand-in");
    }
    public PoseStack getPoseStack() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float getPartialTick() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class Stage {
        public static final RenderLevelStageEvent.Stage AFTER_ENTITIES = null;
    }
}
