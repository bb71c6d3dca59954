/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, MinecraftServer server, int permissionLevel) {
        this.player = player;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }
    public ServerPlayer getPlayer() {
        return player;
    }
    public MinecraftServer getServer() {
        return server;
    }
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
    public void m_81352_(Component message) {
        if (player != null) player.m_213846_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED));
    }
    /**
     * Without a player the message is dropped, and broadcastToOps is ignored; in Minecraft, true
     * also reports the message to other operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        if (player != null) player.m_213846_(message.get());
    }
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }
}
