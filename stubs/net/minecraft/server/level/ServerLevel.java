/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    /** Stand-in: the particle bursts sent to the players of this level (the latest 1000). */
    public final List<ParticleBurst> particlesSent = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (particlesSent.size() >= 1000) particlesSent.remove(0);
        particlesSent.add(new ParticleBurst(type, x, y, z, count, dx, dy, dz, speed));
        // Counts every player in the level; the game counts only players close enough to be sent
        // the packet.
        return m_6907_().size();
    }

    /** Sends to one player; the stand-in records it as it records the bursts sent to all. */
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T type, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        m_8767_(type, x, y, z, count, dx, dy, dz, speed);
        return true;
    }

    public List<ServerPlayer> m_6907_() {
        return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public boolean m_8802_(BlockPos pos) {
        return false;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public record ParticleBurst(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }
}
