/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = null;
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = null;
    public PacketDistributor.PacketTarget with(Supplier<T> a0) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class PacketTarget {
    }
}
