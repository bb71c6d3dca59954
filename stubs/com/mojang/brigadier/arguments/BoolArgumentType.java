/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }
    public static boolean getBool(CommandContext<?> context, String name) {
        return context.getArgument(name, Boolean.class);
    }
    public Boolean parse(String token) throws CommandSyntaxException {
        if (token.equals("true") || token.equals("false")) return Boolean.valueOf(token);
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + token + "'");
    }
}
