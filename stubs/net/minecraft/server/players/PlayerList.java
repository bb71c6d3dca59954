/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public abstract class PlayerList {
    public ServerPlayer m_11259_(UUID a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ServerPlayer getPlayerByName(String name) {
        throw new UnsupportedOperationException("stand-in");
    }
    public List<ServerPlayer> m_11314_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
