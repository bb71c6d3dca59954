/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;

public class PlayerInteractEvent extends PlayerEvent {
    public InteractionHand getHand() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setCancellationResult(InteractionResult a0) {
    }

    public static class EntityInteract extends PlayerInteractEvent {
        public Entity getTarget() {
            throw new UnsupportedOperationException("stand-in");
        }
    }

    public static class EntityInteractSpecific extends PlayerInteractEvent {
        public Entity getTarget() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
