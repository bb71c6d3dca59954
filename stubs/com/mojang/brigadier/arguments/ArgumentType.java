/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Stand-in: parses one token, the next space-free word (or the rest of the input when {@link #greedy()}). */
    T parse(String token) throws CommandSyntaxException;

    default boolean greedy() {
        return false;
    }
}
