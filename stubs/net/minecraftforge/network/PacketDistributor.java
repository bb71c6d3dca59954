/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /** The entity if it is a player, plus every player in its level. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(entity -> {
        List<ServerPlayer> players = new ArrayList<>();
        if (entity instanceof ServerPlayer self) players.add(self);
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null) {
            for (ServerPlayer p : server.m_6846_().m_11314_()) {
                // Forge sends only to players tracking the entity; this stub takes every other
                // player in the same level.
                if (p != entity && p.m_9236_() == entity.m_9236_()) players.add(p);
            }
        }
        return players;
    });

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) { this.players = players; }

    public PacketDistributor.PacketTarget with(Supplier<T> target) {
        return new PacketTarget(() -> players.apply(target.get()));
    }

    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) { this.players = players; }

        /** The players the packet goes to, worked out when it is sent. */
        public List<ServerPlayer> players() { return players.get(); }
    }
}
