/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class IntegerArgumentType implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static IntegerArgumentType integer(int a0, int a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static int getInteger(CommandContext<?> a0, String a1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
