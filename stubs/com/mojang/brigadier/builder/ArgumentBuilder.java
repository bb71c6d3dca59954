/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in: the builders are also the nodes of the command tree the dispatcher walks. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S,T>> {
    private final List<ArgumentBuilder<S,?>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    public T then(ArgumentBuilder<S,?> child) {
        // Same-named children both stay listed here, while Brigadier merges them into one node.
        arguments.add(child);
        return self();
    }
    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }
    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }
    public List<ArgumentBuilder<S,?>> getArguments() {
        return arguments;
    }
    public Command<S> getCommand() {
        return command;
    }
    public Predicate<S> getRequirement() {
        return requirement;
    }
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
