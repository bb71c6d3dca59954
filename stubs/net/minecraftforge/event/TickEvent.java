/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public final TickEvent.Phase phase;

    public TickEvent(TickEvent.Phase phase) { this.phase = phase; }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(TickEvent.Phase phase) { super(phase); }
    }

    public enum Phase {
        START, END;
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(TickEvent.Phase phase, Player player) {
            super(phase);
            this.player = player;
        }
    }

    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(TickEvent.Phase phase) { super(phase); }
    }
}
