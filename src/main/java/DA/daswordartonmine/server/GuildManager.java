/*
 * Manages guilds held in memory: GUILDS maps a lowercased guild name to its guild, and
 * PLAYER_GUILD maps each member's UUID back to that key, so every membership change must update
 * both maps. Command methods check the caller's membership and rank, change the maps, reply in
 * chat, and then push the new state to clients through NetworkHandler.sendGuildUpdateToClient,
 * either to one player via syncGuild or to every online member via syncGuildMembers. A player with
 * no guild is sent an update with an empty name, rank and member list.
 */
package DA.daswordartonmine.server;

import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketGuildUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Guild system with ranks, synchronized to clients.
 */
public class GuildManager {
    /**
     * Only the leader promotes or demotes; the leader and officers may kick, but an officer may
     * kick only plain members. label is the text shown in chat and sent to clients.
     */
    private enum Rank {
        LEADER("Leader"),
        OFFICER("Officer"),
        MEMBER("Member");

        final String label;

        Rank(String label) {
            this.label = label;
        }
    }

    private static class Member {
        /**
         * Cached display name used in listings and by findMember; it is refreshed only when this
         * member acts through getActorGuild.
         */
        String name;
        Rank rank;

        Member(String name, Rank rank) {
            this.name = name;
            this.rank = rank;
        }
    }

    private static class Guild {
        final String name;
        /**
         * Insertion order is join order, which ensureLeader, findMember and member listings depend
         * on.
         */
        final Map<UUID, Member> members = new LinkedHashMap<>();

        Guild(String name) {
            this.name = name;
        }
    }

    /**
     * Keys come from key(normalizeName(...)), so " Knights" and "knights" reach the same guild,
     * while Guild.name keeps the creator's spelling.
     */
    private static final Map<String, Guild> GUILDS = new HashMap<>();
    private static final Map<UUID, String> PLAYER_GUILD = new HashMap<>();

    public static void createGuild(ServerPlayer player, String rawName) {
        String name = normalizeName(rawName);
        if (name.isEmpty()) {
            player.m_213846_(Component.m_237113_("§c[SAO] Usage: /sao guild create <name>"));
            return;
        }
        if (PLAYER_GUILD.containsKey(player.m_20148_())) {
            player.m_213846_(Component.m_237113_("§c[SAO] Leave your current guild first."));
            // Resyncs the client so a display showing no guild is corrected.
            syncGuild(player);
            return;
        }
        String key = key(name);
        if (GUILDS.containsKey(key)) {
            player.m_213846_(Component.m_237113_("§c[SAO] A guild with that name already exists."));
            return;
        }
        Guild guild = new Guild(name);
        // The creator is the only member and becomes the guild's sole leader.
        guild.members.put(player.m_20148_(), new Member(player.m_7755_().getString(), Rank.LEADER));
        GUILDS.put(key, guild);
        PLAYER_GUILD.put(player.m_20148_(), key);
        player.m_213846_(Component.m_237113_("§a[SAO] Guild created: " + name));
        syncGuildMembers(guild);
    }

    public static void joinGuild(ServerPlayer player, String rawName) {
        String name = normalizeName(rawName);
        // An empty name yields key "", which createGuild never stores, so it reports "not found".
        String key = key(name);
        Guild guild = GUILDS.get(key);
        if (guild == null) {
            player.m_213846_(Component.m_237113_("§c[SAO] Guild not found: " + name));
            return;
        }
        // The lookup runs first, so an unknown name is reported even to a player already in a
        // guild.
        if (PLAYER_GUILD.containsKey(player.m_20148_())) {
            player.m_213846_(Component.m_237113_("§c[SAO] Leave your current guild first."));
            syncGuild(player);
            return;
        }
        // Joiners start as MEMBER and go to the end of join order.
        guild.members.put(player.m_20148_(), new Member(player.m_7755_().getString(), Rank.MEMBER));
        PLAYER_GUILD.put(player.m_20148_(), key);
        player.m_213846_(Component.m_237113_("§a[SAO] Joined guild: " + guild.name));
        syncGuildMembers(guild);
    }

    public static void leaveGuild(ServerPlayer player) {
        // The mapping is removed first, so the player is out even if the guild record is gone; in
        // that case no message or sync follows.
        String key = PLAYER_GUILD.remove(player.m_20148_());
        if (key == null) {
            player.m_213846_(Component.m_237113_("§e[SAO] You are not in a guild."));
            syncNoGuild(player);
            return;
        }

        Guild guild = GUILDS.get(key);
        if (guild != null) {
            guild.members.remove(player.m_20148_());
            // The last member leaving deletes the guild, which frees its name for createGuild.
            if (guild.members.isEmpty()) {
                GUILDS.remove(key);
                player.m_213846_(Component.m_237113_("§e[SAO] You left the guild. The empty guild was disbanded."));
                syncNoGuild(player);
                return;
            }
            // If the leader left, the earliest-joined remaining member becomes leader regardless
            // of rank: with B joined second as a member and C third as an officer, B becomes
            // leader.
            ensureLeader(guild);
            player.m_213846_(Component.m_237113_("§e[SAO] You left the guild."));
            syncNoGuild(player);
            syncGuildMembers(guild);
        }
    }

    public static void promote(ServerPlayer actor, String targetName) {
        Guild guild = getActorGuild(actor);
        if (guild == null) return;

        Member actorMember = guild.members.get(actor.m_20148_());
        // actorMember is null when PLAYER_GUILD points at a guild that does not list the actor.
        if (actorMember == null || actorMember.rank != Rank.LEADER) {
            actor.m_213846_(Component.m_237113_("§c[SAO] Only the guild leader can promote members."));
            return;
        }

        UUID targetId = findMember(guild, targetName);
        if (targetId == null) {
            actor.m_213846_(Component.m_237113_("§c[SAO] Guild member not found: " + targetName));
            return;
        }

        Member target = guild.members.get(targetId);
        // Only createGuild and ensureLeader assign LEADER, and ensureLeader only when none exists,
        // so this target is the actor.
        if (target.rank == Rank.LEADER) {
            actor.m_213846_(Component.m_237113_("§e[SAO] This member is already the leader."));
            return;
        }

        // Promotion always lands on OFFICER, so promoting an officer again reports success without
        // change; leadership is never transferred here.
        target.rank = Rank.OFFICER;
        actor.m_213846_(Component.m_237113_("§a[SAO] Promoted " + target.name + " to officer."));
        syncGuildMembers(guild);
    }

    public static void demote(ServerPlayer actor, String targetName) {
        Guild guild = getActorGuild(actor);
        if (guild == null) return;

        Member actorMember = guild.members.get(actor.m_20148_());
        if (actorMember == null || actorMember.rank != Rank.LEADER) {
            actor.m_213846_(Component.m_237113_("§c[SAO] Only the guild leader can demote members."));
            return;
        }

        UUID targetId = findMember(guild, targetName);
        if (targetId == null) {
            actor.m_213846_(Component.m_237113_("§c[SAO] Guild member not found: " + targetName));
            return;
        }

        Member target = guild.members.get(targetId);
        if (target.rank == Rank.LEADER) {
            actor.m_213846_(Component.m_237113_("§c[SAO] You cannot demote the leader."));
            return;
        }

        // Demoting a plain member again still reports success.
        target.rank = Rank.MEMBER;
        actor.m_213846_(Component.m_237113_("§e[SAO] Demoted " + target.name + " to member."));
        syncGuildMembers(guild);
    }

    public static void kick(ServerPlayer actor, String targetName) {
        Guild guild = getActorGuild(actor);
        if (guild == null) return;

        Member actorMember = guild.members.get(actor.m_20148_());
        if (actorMember == null || actorMember.rank == Rank.MEMBER) {
            actor.m_213846_(Component.m_237113_("§c[SAO] Only the leader or officers can kick members."));
            return;
        }

        UUID targetId = findMember(guild, targetName);
        if (targetId == null) {
            actor.m_213846_(Component.m_237113_("§c[SAO] Guild member not found: " + targetName));
            return;
        }

        // Checked before the rank rules, so a leader naming themselves gets the leave hint instead
        // of a permission error.
        if (targetId.equals(actor.m_20148_())) {
            actor.m_213846_(Component.m_237113_("§c[SAO] Use /sao guild leave to leave your guild."));
            return;
        }

        Member target = guild.members.get(targetId);
        // The leader can never be kicked; an officer cannot kick another officer, but the leader
        // can.
        if (target.rank == Rank.LEADER || (actorMember.rank == Rank.OFFICER && target.rank == Rank.OFFICER)) {
            actor.m_213846_(Component.m_237113_("§c[SAO] You do not have permission to kick this member."));
            return;
        }

        // Both maps are cleared so the kicked player is free to create or join another guild.
        guild.members.remove(targetId);
        PLAYER_GUILD.remove(targetId);
        actor.m_213846_(Component.m_237113_("§e[SAO] Kicked " + target.name + " from the guild."));

        // An offline kicked player gets no message or sync here.
        ServerPlayer kicked = actor.m_20194_().m_6846_().m_11259_(targetId);
        if (kicked != null) {
            kicked.m_213846_(Component.m_237113_("§e[SAO] You were kicked from guild: " + guild.name));
            syncNoGuild(kicked);
        }
        // Runs after removal, so remaining members receive lists without the kicked player.
        syncGuildMembers(guild);
    }

    public static void guildInfo(ServerPlayer player) {
        Guild guild = getActorGuild(player);
        if (guild == null) return;

        // Listed in join order, such as "A (Leader), B (Member)".
        String members = guild.members.values().stream()
                .map(m -> m.name + " (" + m.rank.label + ")")
                .collect(Collectors.joining(", "));
        player.m_213846_(Component.m_237113_("§a[SAO] Guild: " + guild.name + " | Members: " + members));
        syncGuild(player);
    }

    public static void syncGuild(ServerPlayer player) {
        String key = PLAYER_GUILD.get(player.m_20148_());
        // A key whose guild is gone is treated as no guild.
        if (key == null || !GUILDS.containsKey(key)) {
            syncNoGuild(player);
            return;
        }
        Guild guild = GUILDS.get(key);
        Member self = guild.members.get(player.m_20148_());
        NetworkHandler.sendGuildUpdateToClient(player,
                guild.name,
                self == null ? "" : self.rank.label,
                memberData(player, guild));
    }

    private static void syncGuildMembers(Guild guild) {
        // Each online member is sent their own packet because the rank field is the receiving
        // player's own rank.
        for (UUID id : guild.members.keySet()) {
            ServerPlayer player = getOnlinePlayer(guild, id);
            if (player != null) syncGuild(player);
        }
    }

    private static void syncNoGuild(ServerPlayer player) {
        NetworkHandler.sendGuildUpdateToClient(player, "", "", Collections.emptyList());
    }

    private static List<PacketGuildUpdate.MemberData> memberData(ServerPlayer viewer, Guild guild) {
        List<PacketGuildUpdate.MemberData> data = new ArrayList<>();
        for (var entry : guild.members.entrySet()) {
            UUID id = entry.getKey();
            Member member = entry.getValue();
            // The online flag comes from a UUID lookup in the server's current player list at sync
            // time.
            ServerPlayer online = viewer.m_20194_().m_6846_().m_11259_(id);
            data.add(new PacketGuildUpdate.MemberData(member.name, member.rank.label, online != null));
        }
        return data;
    }

    private static Guild getActorGuild(ServerPlayer player) {
        String key = PLAYER_GUILD.get(player.m_20148_());
        if (key == null || !GUILDS.containsKey(key)) {
            player.m_213846_(Component.m_237113_("§e[SAO] You are not in a guild."));
            syncNoGuild(player);
            return null;
        }
        Guild guild = GUILDS.get(key);
        Member member = guild.members.get(player.m_20148_());
        // Refreshing the caller's cached name keeps listings and findMember current after a
        // rename.
        if (member != null) member.name = player.m_7755_().getString();
        return guild;
    }

    private static UUID findMember(Guild guild, String rawName) {
        String wanted = normalizeName(rawName);
        for (var entry : guild.members.entrySet()) {
            Member member = entry.getValue();
            // Matches a cached name or a full UUID string, ignoring case; the first match in join
            // order wins, so two members with the same cached name resolve to the earlier joiner.
            if (member.name.equalsIgnoreCase(wanted) || entry.getKey().toString().equalsIgnoreCase(wanted)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static void ensureLeader(Guild guild) {
        boolean hasLeader = guild.members.values().stream().anyMatch(m -> m.rank == Rank.LEADER);
        if (!hasLeader && !guild.members.isEmpty()) {
            // The first value of the LinkedHashMap is the earliest-joined remaining member.
            guild.members.values().iterator().next().rank = Rank.LEADER;
        }
    }

    private static ServerPlayer getOnlinePlayer(Guild guild, UUID id) {
        // Linear scan of online players comparing UUIDs; returns null when the player is offline.
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) {
            if (player.m_20148_().equals(id)) return player;
        }
        return null;
    }

    private static String normalizeName(String rawName) {
        // Null becomes empty; only surrounding whitespace is removed and case is kept for display.
        return rawName == null ? "" : rawName.trim();
    }

    private static String key(String name) {
        // Locale.ROOT keeps lowercasing identical whatever the server's default locale, so keys
        // stay consistent.
        return name.toLowerCase(Locale.ROOT);
    }
}
