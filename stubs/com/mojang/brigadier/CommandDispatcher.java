/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        // Here a new empty node is returned, not the node built from the command as in Brigadier.
        return new LiteralCommandNode<>();
    }

    /** Parses input (space-separated, no leading '/') against the visible nodes and runs the command it reaches. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S,?> node = root;
        int pos = 0;
        while (node == root || pos < input.length()) {
            if (node != root) pos++;
            int end = input.indexOf(' ', pos);
            String word = input.substring(pos, end < 0 ? input.length() : end);
            if (word.isEmpty()) throw unknown();
            ArgumentBuilder<S,?> next = null;
            for (ArgumentBuilder<S,?> child : node.getArguments())
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word) && child.getRequirement().test(source)) {
                    next = child;
                    pos += word.length();
                    break;
                }
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S,?> child : node.getArguments())
                if (next == null && child instanceof RequiredArgumentBuilder<?,?> argument && child.getRequirement().test(source)) {
                    String token = argument.getType().greedy() ? input.substring(pos) : word;
                    try {
                        arguments.put(argument.getName(), argument.getType().parse(token));
                        next = child;
                        pos += token.length();
                    } catch (CommandSyntaxException e) {
                        if (error == null) error = e;
                    }
                }
            if (next == null) throw error != null ? error : unknown();
            node = next;
        }
        if (node.getCommand() == null) throw unknown();
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private static CommandSyntaxException unknown() {
        return new CommandSyntaxException("Unknown or incomplete command");
    }
}
