/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() {
        throw new UnsupportedOperationException("stand-in");
    }
    public static StringArgumentType greedyString() {
        throw new UnsupportedOperationException("stand-in");
    }
    public static String getString(CommandContext<?> a0, String a1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
