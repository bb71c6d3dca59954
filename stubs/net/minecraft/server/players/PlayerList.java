/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Logs players in and out (keeping their capabilities and Forge data for the next login) and respawns them. */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, CompoundTag> saved = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer player : players)
            if (player.m_20148_().equals(id)) return player;
        return null;
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer player : players)
            if (player.getGameProfile().getName().equalsIgnoreCase(name)) return player;
        return null;
    }

    public ServerPlayer login(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        ServerPlayer player = new ServerPlayer(server.overworld(), profile);
        CompoundTag data = saved.remove(profile.getId());
        if (data != null) player.loadForgeData(data);
        placeAtSpawn(player, server.overworld(), null);
        players.add(player);
        server.overworld().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        saved.put(player.m_20148_(), player.saveForgeData());
        players.remove(player);
        player.m_146870_();
    }

    /** A new player object for the same profile: PlayerEvent.Clone from the old one, then PlayerRespawnEvent. */
    public ServerPlayer respawn(ServerPlayer old) {
        // Always the overworld here; Minecraft respawns the player in the dimension of their
        // respawn point.
        ServerLevel level = server.overworld();
        ServerPlayer fresh = new ServerPlayer(level, old.getGameProfile());
        old.m_284548_().removeEntity(old);
        old.invalidateCaps();
        fresh.setRespawnPosition(old.m_8961_());
        // Only creative or survival carries over; Minecraft copies the exact game mode, adventure
        // and spectator included.
        fresh.setGameMode(old.m_7500_() ? net.minecraft.world.level.GameType.CREATIVE : net.minecraft.world.level.GameType.SURVIVAL);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, old.isDead()));
        placeAtSpawn(fresh, level, old.m_8961_());
        players.set(players.indexOf(old), fresh);
        level.m_7967_(fresh);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh));
        return fresh;
    }

    private static void placeAtSpawn(ServerPlayer player, ServerLevel level, BlockPos respawn) {
        // The stored respawn position is taken as is; Minecraft first checks that a bed or anchor
        // still stands there.
        BlockPos pos = respawn != null ? respawn : level.m_220360_();
        player.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
    }
}
