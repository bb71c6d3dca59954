/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        throw new UnsupportedOperationException("stand-in");
    }
    public static boolean getBool(CommandContext<?> a0, String a1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
