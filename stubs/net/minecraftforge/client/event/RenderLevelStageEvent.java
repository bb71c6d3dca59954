/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraftforge.eventbus.api.Event;

/** Posted while the world is drawn, once per stage. */
public class RenderLevelStageEvent extends Event {
    private final RenderLevelStageEvent.Stage stage;
    private final PoseStack poseStack;
    private final float partialTick;

    public RenderLevelStageEvent(RenderLevelStageEvent.Stage stage, PoseStack poseStack, float partialTick) {
        this.stage = stage;
        this.poseStack = poseStack;
        this.partialTick = partialTick;
    }

    public RenderLevelStageEvent.Stage getStage() {
        return stage;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public float getPartialTick() {
        return partialTick;
    }

    public static class Stage {
        public static final RenderLevelStageEvent.Stage AFTER_ENTITIES = new Stage();

        private Stage() {
        }
    }
}
