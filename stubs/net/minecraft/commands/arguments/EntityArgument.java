/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String target = context.getArgument(name, EntitySelector.class).getName();
        CommandSourceStack source = context.getSource();
        // Only "@s" and exact player names resolve here; Minecraft's selectors also take @p, @a,
        // @r, @e and bracketed filters.
        ServerPlayer player = target.equals("@s") ? source.getPlayer() : source.getServer().m_6846_().getPlayerByName(target);
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }
    public EntitySelector parse(String token) {
        return new EntitySelector(token);
    }
}
