/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.multiplayer;

import java.util.Collection;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The connection to the integrated server: commands and chat go straight to it, as the local player. */
public class ClientPacketListener {
    private final MinecraftServer server;

    public ClientPacketListener(MinecraftServer server) {
        this.server = server;
    }

    public Collection<PlayerInfo> m_105142_() {
        return server.m_6846_().m_11314_().stream().map(p -> new PlayerInfo(p.getGameProfile())).toList();
    }

    public void m_246623_(String command) {
        ServerPlayer self = server.m_6846_().m_11259_(Minecraft.m_91087_().f_91074_.m_20148_());
        if (self != null) server.getCommands().performPrefixedCommand(self.createCommandSourceStack(), command);
    }

    /** Sends "<name> message" to every player. */
    public void m_246175_(String message) {
        Component line = Component.m_237113_("<" + Minecraft.m_91087_().f_91074_.getGameProfile().getName() + "> " + message);
        for (ServerPlayer player : server.m_6846_().m_11314_()) player.m_213846_(line);
    }
}
