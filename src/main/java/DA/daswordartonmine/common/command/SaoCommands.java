/*
 * Builds the server's chat command tree and hands each command to game-side code. The "sao" tree
 * covers player stats, party, friend, guild, duel and sword-skill actions, plus an operator-only
 * admin branch; each leaf resolves the calling or target player and either calls the matching
 * manager or edits the player's SAO capability, then syncs it to that client. Separate
 * "DAsettings" and "party" roots are also registered. register must run against the dispatcher the
 * server uses, and the only shared state touched directly here is FloorConfig.AUTOMATIC and each
 * player's capability.
 */
package DA.daswordartonmine.common.command;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;
import DA.daswordartonmine.common.config.FloorConfig;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.skill.SwordSkillManager;
import DA.daswordartonmine.server.DuelManager;
import DA.daswordartonmine.server.FriendManager;
import DA.daswordartonmine.server.GuildManager;
import DA.daswordartonmine.server.PartyManager;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class SaoCommands {

    /**
     * Turns automatic floors on or off and returns 1, or returns 0 when the caller lacks level 2
     * or saving fails. It repeats the level-2 check itself, so the setting cannot change from any
     * call site that skipped the admin branch requirement.
     */
    private static int setAutomaticFloors(CommandSourceStack source, boolean enabled) {
        if (!source.m_6761_(2)) return 0;

        var setting = FloorConfig.AUTOMATIC;
        // The old value is kept before writing so a failed save can be undone; for example, with
        // the setting false, a call with true that throws in save sets it back to false.
        boolean previous = setting.get();
        try {
            setting.set(enabled);
            setting.save();
        } catch (RuntimeException ex) {
            setting.set(previous);
            source.m_81352_(Component.m_237115_("commands.sao.floor_auto.save_failed"));
            return 0;
        }

        // The true flag, unlike the false one used by the read-only status query, also shows the
        // change to other operators; the text is a message key picked by the new value.
        source.m_288197_(() -> Component.m_237115_(enabled ? "commands.sao.floor_auto.on" : "commands.sao.floor_auto.off"), true);
        return 1;
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // Root "sao" command; level 0 is the lowest requirement, so the children below decide
        // their own access, with only admin raising it.
        dispatcher.register(Commands.m_82127_("sao")
                .requires(source -> source.m_6761_(0))

                // /sao stats
                .then(Commands.m_82127_("stats")
                        .executes(context -> {
                            // Resolves the executing player; the whole branch works on the
                            // caller's own capability.
                            ServerPlayer player = context.getSource().m_81375_();
                            // If the player has no SAO capability, nothing is printed, but the
                            // command still returns 1.
                            player.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> {
                                player.m_213846_(Component.m_237113_("§6[SAO] Level: " + cap.getLevel() + " | XP: " + cap.getXp() + "/" + cap.getXpToNextLevel()));
                                player.m_213846_(Component.m_237113_("§6[SAO] STR:" + cap.getStrength() + " AGI:" + cap.getAgility() + " VIT:" + cap.getVitality() + " Points:" + cap.getSkillPoints()));
                                player.m_213846_(Component.m_237113_("§6[SAO] Title: " + cap.getTitle() + " | Kills: " + cap.getMobKills() + " mobs, " + cap.getPlayerKills() + " players"));
                            });
                            return 1;
                        }))

                // /sao spend <stat>  (strength / agility / vitality)
                .then(Commands.m_82127_("spend")
                        .then(Commands.m_82129_("stat", StringArgumentType.word())
                                .executes(context -> {
                                    // The stat argument is a single word, so "strength", "agility"
                                    // or "vitality" arrive as typed and are passed unchanged to
                                    // spendSkillPoint.
                                    ServerPlayer player = context.getSource().m_81375_();
                                    String stat = StringArgumentType.getString(context, "stat");
                                    player.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> {
                                        // spendSkillPoint reports success as a boolean; the
                                        // failure text below names both causes the caller is told
                                        // about, a missing point or an unknown stat name.
                                        if (cap.spendSkillPoint(stat)) {
                                            player.m_213846_(Component.m_237113_("§a[SAO] " + stat.toUpperCase() + " increased!"));
                                            // Syncs only on success, because a failed spend leaves
                                            // the capability as it was.
                                            cap.syncToClient(player);
                                        } else {
                                            player.m_213846_(Component.m_237113_("§c[SAO] Failed! (no points or invalid stat: strength/agility/vitality)"));
                                        }
                                    });
                                    return 1;
                                })))

                // /sao resetstats
                .then(Commands.m_82127_("resetstats")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            player.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> {
                                // The refund count comes back from the capability, so the message
                                // shows exactly what resetAllocatedSkillPoints returned, zero
                                // included.
                                int refunded = cap.resetAllocatedSkillPoints();
                                // Sync comes before the chat line so the client's stat display
                                // matches the message it is about to show.
                                cap.syncToClient(player);
                                player.m_213846_(Component.m_237113_("§a[SAO] Skill stats reset. Refunded " + refunded + " skill points."));
                            });
                            return 1;
                        }))


                // /sao party create, invite, accept, deny, leave, disband
                .then(Commands.m_82127_("party")
                        .then(Commands.m_82127_("create")
                                .executes(context -> { PartyManager.createParty(context.getSource().m_81375_()); return 1; }))
                        .then(Commands.m_82127_("invite")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .executes(context -> { PartyManager.invitePlayer(context.getSource().m_81375_(), EntityArgument.m_91474_(context, "player")); return 1; })))
                        .then(Commands.m_82127_("accept")
                                .executes(context -> {
                                    // Each party subcommand acts on the caller and passes straight
                                    // to PartyManager; the top-level "party" root below repeats
                                    // this branch, so a change here must be made there too.
                                    PartyManager.acceptInvite(context.getSource().m_81375_());
                                    // Force sync to sidebar on acceptor
                                    PartyManager.syncParty(context.getSource().m_81375_());
                                    return 1;
                                }))
                        .then(Commands.m_82127_("deny")
                                .executes(context -> { PartyManager.denyInvite(context.getSource().m_81375_()); return 1; }))
                        .then(Commands.m_82127_("leave")
                                .executes(context -> { PartyManager.leaveParty(context.getSource().m_81375_()); return 1; }))
                        .then(Commands.m_82127_("disband")
                                .executes(context -> { PartyManager.disbandParty(context.getSource().m_81375_()); return 1; })))

                .then(Commands.m_82127_("friend")
                        .then(Commands.m_82127_("add").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(context -> { FriendManager.addFriend(context.getSource().m_81375_(), EntityArgument.m_91474_(context, "player")); return 1; })))
                        .then(Commands.m_82127_("remove").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(context -> { FriendManager.removeFriend(context.getSource().m_81375_(), EntityArgument.m_91474_(context, "player")); return 1; })))
                        .then(Commands.m_82127_("list")
                                .executes(context -> { FriendManager.listFriends(context.getSource().m_81375_()); return 1; })))

                .then(Commands.m_82127_("guild")
                        .then(Commands.m_82127_("create").then(Commands.m_82129_("name", StringArgumentType.greedyString())
                                .executes(context -> { GuildManager.createGuild(context.getSource().m_81375_(), StringArgumentType.getString(context, "name")); return 1; })))
                        .then(Commands.m_82127_("join").then(Commands.m_82129_("name", StringArgumentType.greedyString())
                                .executes(context -> { GuildManager.joinGuild(context.getSource().m_81375_(), StringArgumentType.getString(context, "name")); return 1; })))
                        .then(Commands.m_82127_("leave")
                                .executes(context -> { GuildManager.leaveGuild(context.getSource().m_81375_()); return 1; }))
                        .then(Commands.m_82127_("info")
                                .executes(context -> { GuildManager.guildInfo(context.getSource().m_81375_()); return 1; }))
                        .then(Commands.m_82127_("sync")
                                .executes(context -> { GuildManager.syncGuild(context.getSource().m_81375_()); return 1; }))
                        .then(Commands.m_82127_("promote").then(Commands.m_82129_("player", StringArgumentType.greedyString())
                                .executes(context -> { GuildManager.promote(context.getSource().m_81375_(), StringArgumentType.getString(context, "player")); return 1; })))
                        .then(Commands.m_82127_("demote").then(Commands.m_82129_("player", StringArgumentType.greedyString())
                                .executes(context -> { GuildManager.demote(context.getSource().m_81375_(), StringArgumentType.getString(context, "player")); return 1; })))
                        .then(Commands.m_82127_("kick").then(Commands.m_82129_("player", StringArgumentType.greedyString())
                                .executes(context -> { GuildManager.kick(context.getSource().m_81375_(), StringArgumentType.getString(context, "player")); return 1; }))))

                .then(Commands.m_82127_("duel")
                        .then(Commands.m_82127_("challenge").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(context -> { DuelManager.sendDuelRequest(context.getSource().m_81375_(), EntityArgument.m_91474_(context, "player")); return 1; })))
                        .then(Commands.m_82127_("accept")
                                .executes(context -> { DuelManager.handleDuelResponse(context.getSource().m_81375_(), "", true); return 1; }))
                        .then(Commands.m_82127_("deny")
                                .executes(context -> { DuelManager.handleDuelResponse(context.getSource().m_81375_(), "", false); return 1; }))
                        .then(Commands.m_82127_("cancel")
                                .executes(context -> { DuelManager.cancelDuel(context.getSource().m_81375_()); return 1; })))

                // /sao admin - OP commands
                .then(Commands.m_82127_("admin")
                        .requires(source -> source.m_6761_(2))  // Must be OP
                        .then(Commands.m_82127_("floors")
                                .then(Commands.m_82127_("automatic")
                                        .executes(context -> {
                                            // The bare "automatic" form only reports the current
                                            // value and changes nothing; adding a true/false
                                            // argument routes through setAutomaticFloors instead.
                                            boolean enabled = FloorConfig.AUTOMATIC.get();
                                            context.getSource().m_288197_(
                                                    () -> Component.m_237115_(enabled ? "commands.sao.floor_auto.on" : "commands.sao.floor_auto.off"),
                                                    false);
                                            return 1;
                                        })
                                        .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                                .executes(context -> setAutomaticFloors(
                                                        context.getSource(),
                                                        BoolArgumentType.getBool(context, "enabled"))))))
                        .then(Commands.m_82127_("setlevel")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("level", IntegerArgumentType.integer(1, 100))
                                                .executes(context -> {
                                                    ServerPlayer target = EntityArgument.m_91474_(context, "player");
                                                    int level = IntegerArgumentType.getInteger(context, "level");
                                                    target.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> {
                                                        // XP is reset after the level is set, so the target
                                                        // starts the new level at zero progress; for
                                                        // example, setting level 10 for a player holding XP
                                                        // toward level 4 leaves level 10 with XP 0.
                                                        cap.setLevel(level);
                                                        cap.setXp(0);
                                                        cap.syncToClient(target);
                                                        context.getSource().m_288197_(() -> Component.m_237113_("§a[SAO] Set " + target.m_7755_().getString() + " to level " + level), true);
                                                    });
                                                    return 1;
                                                }))))
                        .then(Commands.m_82127_("addxp")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1))
                                                .executes(context -> {
                                                    ServerPlayer target = EntityArgument.m_91474_(context, "player");
                                                    int amount = IntegerArgumentType.getInteger(context, "amount");
                                                    target.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> {
                                                        // addXp is called on the capability, which handles
                                                        // any level-up arising from the amount; the
                                                        // capability sync and the separate XP-gain packet
                                                        // are two different messages, so the client gets
                                                        // both the new state and a notice of the amount
                                                        // gained.
                                                        cap.addXp(amount);
                                                        cap.syncToClient(target);
                                                        NetworkHandler.sendXpGainToClient(target, amount);
                                                        // For example, granting 50 to a target prints "+50
                                                        // XP for" followed by the target's display name.
                                                        context.getSource().m_288197_(() -> Component.m_237113_("§a[SAO] +" + amount + " XP for " + target.m_7755_().getString()), true);
                                                    });
                                                    return 1;
                                                }))))
                        .then(Commands.m_82127_("resetplayer")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.m_91474_(context, "player");
                                            target.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> {
                                                // The capability is rebuilt from an empty tag, so
                                                // every value falls back to whatever deserializeNBT
                                                // uses when a key is absent; the sync right after
                                                // sends that state to the target's client.
                                                cap.deserializeNBT(new CompoundTag());
                                                cap.syncToClient(target);
                                                context.getSource().m_288197_(() -> Component.m_237113_("§a[SAO] " + target.m_7755_().getString() + " reset!"), true);
                                            });
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("resetskills")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .executes(context -> {
                                            ServerPlayer target = EntityArgument.m_91474_(context, "player");
                                            target.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> {
                                                // Same refund path as the self-service resetstats,
                                                // but aimed at a chosen player and reported back to
                                                // the operator who ran it.
                                                int refunded = cap.resetAllocatedSkillPoints();
                                                cap.syncToClient(target);
                                                context.getSource().m_288197_(() -> Component.m_237113_("§a[SAO] Reset skills for " + target.m_7755_().getString() + " and refunded " + refunded + " points."), true);
                                            });
                                            return 1;
                                        }))))
                // /sao skill <name>
                .then(Commands.m_82127_("skill")
                        .then(Commands.m_82129_("name", StringArgumentType.greedyString())
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    String name = StringArgumentType.getString(context, "name");
                                    SwordSkillManager.executeSkill(player, name);
                                    return 1;
                                })))
        );

        // A separate root needing level 2; it only tells the caller's client to open the settings
        // screen, with no server-side state changed here.
        dispatcher.register(Commands.m_82127_("DAsettings")
                .requires(source -> source.m_6761_(2))
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    NetworkHandler.sendOpenSaoSettingsToClient(player);
                    return 1;
                })
        );

        // Also register /party as top-level shortcut
        dispatcher.register(Commands.m_82127_("party")
                .requires(s -> s.m_6761_(0))
                .then(Commands.m_82127_("create")
                        .executes(ctx -> { PartyManager.createParty(ctx.getSource().m_81375_()); return 1; }))
                .then(Commands.m_82127_("invite")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(ctx -> { PartyManager.invitePlayer(ctx.getSource().m_81375_(), EntityArgument.m_91474_(ctx, "player")); return 1; })))
                .then(Commands.m_82127_("accept")
                        .executes(ctx -> {
                            // acceptInvite comes first for the same reason as in the /sao branch,
                            // so the following sync reflects the membership it has just
                            // established.
                            PartyManager.acceptInvite(ctx.getSource().m_81375_());
                            // Force sync on acceptor
                            PartyManager.syncParty(ctx.getSource().m_81375_());
                            return 1;
                        }))
                .then(Commands.m_82127_("deny")
                        .executes(ctx -> { PartyManager.denyInvite(ctx.getSource().m_81375_()); return 1; }))
                .then(Commands.m_82127_("leave")
                        .executes(ctx -> { PartyManager.leaveParty(ctx.getSource().m_81375_()); return 1; }))
                .then(Commands.m_82127_("disband")
                        .executes(ctx -> { PartyManager.disbandParty(ctx.getSource().m_81375_()); return 1; }))
        );

    }
}
