/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    public CommandSourceStack(ServerPlayer player, net.minecraft.server.MinecraftServer server, int permissionLevel) {
    }
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_81352_(Component a0) {
    }
    public void m_288197_(Supplier<Component> a0, boolean a1) {
    }
    public boolean m_6761_(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
