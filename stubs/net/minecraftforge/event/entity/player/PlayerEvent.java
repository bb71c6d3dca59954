/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public Player getEntity() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class Clone extends PlayerEvent {
        public Player getOriginal() {
            throw new UnsupportedOperationException("stand-in");
        }
        public boolean isWasDeath() {
            throw new UnsupportedOperationException("stand-in");
        }
    }

    public static class PlayerChangedDimensionEvent extends PlayerEvent {
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
    }
}
