/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public TickEvent.Phase phase;

    public static class ClientTickEvent extends TickEvent {
    }

    public enum Phase {
        END;
    }

    public static class PlayerTickEvent extends TickEvent {
        public Player player;
    }

    public static class ServerTickEvent extends TickEvent {
    }
}
