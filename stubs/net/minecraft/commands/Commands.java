/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /** The game's own commands that the mod sends: /msg <player> <message> whispers to one player. */
    public Commands() {
        dispatcher.register(m_82127_("msg").then(m_82129_("targets", StringArgumentType.word())
                .then(m_82129_("message", StringArgumentType.greedyString()).executes(context -> {
                    CommandSourceStack source = context.getSource();
                    ServerPlayer target = source.getServer().m_6846_().getPlayerByName(StringArgumentType.getString(context, "targets"));
                    if (target == null) throw new CommandSyntaxException("No player was found");
                    Component line = Component.m_237113_("[" + source.m_81375_().getGameProfile().getName() + " -> "
                            + target.getGameProfile().getName() + "] " + StringArgumentType.getString(context, "message"));
                    target.m_213846_(line);
                    if (target != source.getPlayer()) source.getPlayer().m_213846_(line);
                    return 1;
                }))));
    }
    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }
    /** Runs a typed command ("/sao stats" or "sao stats") for the source; errors go back to the source. */
    public int performPrefixedCommand(CommandSourceStack source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }
    public static <T> RequiredArgumentBuilder<CommandSourceStack,T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }
}
