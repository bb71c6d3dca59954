/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.server;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The server inside the client: its owner is the player of this process's client. */
public class IntegratedServer extends MinecraftServer {
    private final String ownerName;

    public IntegratedServer(Path worldDir, String ownerName) {
        super(worldDir);
        this.ownerName = ownerName;
    }

    @Override
    public boolean isSingleplayerOwner(ServerPlayer player) {
        return player.getGameProfile().getName().equals(ownerName);
    }
}
