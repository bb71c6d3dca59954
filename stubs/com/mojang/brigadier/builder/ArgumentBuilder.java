/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S,T>> {
    public T then(ArgumentBuilder<S,?> a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public T executes(Command<S> a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public T requires(Predicate<S> a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
