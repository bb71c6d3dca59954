/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
    public Commands() {
    }
    public com.mojang.brigadier.CommandDispatcher<CommandSourceStack> getDispatcher() {
        throw new UnsupportedOperationException("stand-in");
    }
    /** Runs a typed command ("/sao stats" or "sao stats") for the source; errors go back to the source. */
    public int performPrefixedCommand(CommandSourceStack source, String command) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static <T> RequiredArgumentBuilder<CommandSourceStack,T> m_82129_(String a0, ArgumentType<T> a1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
