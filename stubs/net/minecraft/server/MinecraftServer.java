/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.thread.ReentrantBlockableEventLoop;
import net.minecraft.world.level.storage.LevelResource;

public abstract class MinecraftServer extends ReentrantBlockableEventLoop<TickTask> {
    /** Stand-in: the single-player host, whose client runs in this process (null before it joins). */
    public net.minecraft.server.level.ServerPlayer getLocalPlayer() {
        throw new UnsupportedOperationException("stand-in");
    }
    public net.minecraft.commands.Commands getCommands() {
        throw new UnsupportedOperationException("stand-in");
    }
    public PlayerList m_6846_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_129921_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ResourceManager m_177941_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Path m_129843_(LevelResource a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
