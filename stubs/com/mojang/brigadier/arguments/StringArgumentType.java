/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }
    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }
    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }
    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }
    public String parse(String token) {
        return token;
    }
    public boolean greedy() {
        return greedy;
    }
}
