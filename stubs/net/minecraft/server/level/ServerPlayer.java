/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** Stand-in: every packet the server sent to this player, decoded as its client would see it. */
    public final java.util.List<Object> packetsReceived = new java.util.ArrayList<>();

    public net.minecraft.commands.CommandSourceStack createCommandSourceStack() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ServerLevel m_284548_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos m_8961_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_8999_(ServerLevel a0, double a1, double a2, double a3, float a4, float a5) {
    }
}
