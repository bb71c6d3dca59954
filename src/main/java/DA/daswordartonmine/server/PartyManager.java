/*
 * Keeps server-side party state in three static maps and pushes member status to clients. Parties
 * are keyed by the leader's UUID, each holding a member list, while playerPartyMap points every
 * member back to that leader and pendingInvites holds one leader per invited player. The intended
 * flow is invite, then accept or deny, with leave and disband tearing state down. Create, accept
 * and leave call syncParty for the affected party, and tickSyncAllParties resends every party. All
 * state lives only in these static in-memory fields, shared by every caller.
 */
package DA.daswordartonmine.server;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketPartyUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PartyManager {

    /**
     * Maps a leader UUID to its member list. The leader stays at index 0: creation adds it first,
     * joins append, and leaveParty promotes index 0 when the leader leaves.
     */
    private static final Map<UUID, List<UUID>> parties = new HashMap<>();
    /**
     * Maps a member UUID to its leader UUID, and a leader maps to itself, so containsKey serves as
     * the in-party test.
     */
    private static final Map<UUID, UUID> playerPartyMap = new HashMap<>();
    /**
     * Maps an invited player to the inviting leader, so a second invite to the same player
     * replaces the first.
     */
    private static final Map<UUID, UUID> pendingInvites = new HashMap<>();

    public static boolean isInParty(UUID uuid) { return playerPartyMap.containsKey(uuid); }
    public static UUID getPartyLeader(UUID uuid) { return playerPartyMap.get(uuid); }
    /**
     * Falls back to the caller's own UUID as the key. For a player outside any party that finds
     * nothing, so the result is the empty list.
     */
    public static List<UUID> getPartyMembers(UUID uuid) {
        UUID leader = playerPartyMap.getOrDefault(uuid, uuid);
        return parties.getOrDefault(leader, Collections.emptyList());
    }

    public static void createParty(ServerPlayer leader) {
        if (!SaoConfig.ENABLE_PARTY_SYSTEM.get()) return;
        if (isInParty(leader.m_20148_())) {
            leader.m_213846_(Component.m_237113_("§c[SAO] You are already in a party!"));
            return;
        }
        List<UUID> members = new ArrayList<>();
        members.add(leader.m_20148_());
        parties.put(leader.m_20148_(), members);
        playerPartyMap.put(leader.m_20148_(), leader.m_20148_());
        leader.m_213846_(Component.m_237113_("§a[SAO] Party created! Invite players with /sao party invite <n>"));
        syncParty(leader);
    }

    public static void invitePlayer(ServerPlayer leader, ServerPlayer target) {
        // Inviting while not in a party first creates one with the caller as leader.
        if (!isInParty(leader.m_20148_())) createParty(leader);
        UUID leaderUuid = playerPartyMap.get(leader.m_20148_());
        // No party could be created (party system disabled)
        if (leaderUuid == null) return;
        if (!leaderUuid.equals(leader.m_20148_())) {
            leader.m_213846_(Component.m_237113_("§c[SAO] Only the leader can invite!"));
            return;
        }
        List<UUID> members = parties.get(leaderUuid);
        // Size is checked here and again on accept, because several invited players may accept in
        // between. With a limit of 4 and 4 members, the invite is refused.
        if (members.size() >= SaoConfig.MAX_PARTY_SIZE.get()) {
            leader.m_213846_(Component.m_237113_("§c[SAO] Party is full!"));
            return;
        }
        if (isInParty(target.m_20148_())) {
            leader.m_213846_(Component.m_237113_("§c[SAO] This player is already in a party!"));
            return;
        }
        pendingInvites.put(target.m_20148_(), leaderUuid);
        target.m_213846_(Component.m_237113_("§e[SAO] " + leader.m_7755_().getString() + " invited you to their party! /sao party accept or /sao party deny"));
        leader.m_213846_(Component.m_237113_("§a[SAO] Invitation sent to " + target.m_7755_().getString()));
    }

    public static void acceptInvite(ServerPlayer player) {
        // The invite is consumed before any check, so a refused accept needs a fresh invite.
        UUID leaderUuid = pendingInvites.remove(player.m_20148_());
        if (leaderUuid == null) {
            player.m_213846_(Component.m_237113_("§c[SAO] No pending invitation!"));
            return;
        }
        List<UUID> members = parties.get(leaderUuid);
        // This is null once the leader's key is gone, either through disband or through a leader
        // leaving and the party being re-keyed.
        if (members == null) {
            player.m_213846_(Component.m_237113_("§c[SAO] The party no longer exists!"));
            return;
        }
        if (isInParty(player.m_20148_())) {
            player.m_213846_(Component.m_237113_("§c[SAO] You are already in a party!"));
            return;
        }
        if (members.size() >= SaoConfig.MAX_PARTY_SIZE.get()) {
            player.m_213846_(Component.m_237113_("§c[SAO] Party is full!"));
            return;
        }
        members.add(player.m_20148_());
        playerPartyMap.put(player.m_20148_(), leaderUuid);
        player.m_213846_(Component.m_237113_("§a[SAO] You joined the party!"));
        syncParty(player);
    }

    public static void denyInvite(ServerPlayer player) {
        UUID leaderUuid = pendingInvites.remove(player.m_20148_());
        if (leaderUuid != null) player.m_213846_(Component.m_237113_("§e[SAO] Invitation declined."));
    }

    public static void leaveParty(ServerPlayer player) {
        // Removing the mapping first makes a repeated call do nothing.
        UUID leaderUuid = playerPartyMap.remove(player.m_20148_());
        if (leaderUuid == null) return;

        List<UUID> members = parties.get(leaderUuid);
        if (members == null) return;

        members.remove(player.m_20148_());
        player.m_213846_(Component.m_237113_("§e[SAO] You left the party."));

        // An empty update clears the leaver's party display on the client.
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketPartyUpdate(Collections.emptyList()));

        if (members.isEmpty()) {
            parties.remove(leaderUuid);
        } else if (leaderUuid.equals(player.m_20148_())) {
            UUID newLeader = members.get(0);
            parties.remove(leaderUuid);
            parties.put(newLeader, members);
            for (UUID uuid : members) playerPartyMap.put(uuid, newLeader);
        }

        if (!members.isEmpty()) {
            // Index 0 is the current leader, and syncing through any member reaches every online
            // member of the party.
            ServerPlayer any = player.m_20194_().m_6846_().m_11259_(members.get(0));
            if (any != null) syncParty(any);
        }
    }

    public static void disbandParty(ServerPlayer leader) {
        // Only leaders are keys in parties, so for any other caller members is null and nothing
        // happens.
        List<UUID> members = parties.remove(leader.m_20148_());
        if (members == null) return;
        for (UUID uuid : members) {
            playerPartyMap.remove(uuid);
            ServerPlayer p = leader.m_20194_().m_6846_().m_11259_(uuid);
            if (p != null) {
                p.m_213846_(Component.m_237113_("§e[SAO] The party has been disbanded."));
                NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), new PacketPartyUpdate(Collections.emptyList()));
            }
        }
    }

    /** Immediately sync the party that this player belongs to */
    public static void syncParty(ServerPlayer anyMember) {
        // Every member resolves to the same leader key, so one call refreshes the whole party.
        UUID leaderUuid = playerPartyMap.get(anyMember.m_20148_());
        if (leaderUuid == null) return;
        List<UUID> members = parties.get(leaderUuid);
        if (members == null) return;
        sendPartyDataToMembers(anyMember.m_20194_().m_6846_(), members);
    }

    /** Sends current data of every party to its online members */
    public static void tickSyncAllParties() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Returns quietly when no server is running.
        if (server == null) return;
        for (Map.Entry<UUID, List<UUID>> entry : parties.entrySet()) {
            List<UUID> members = entry.getValue();
            if (members.isEmpty()) continue;
            sendPartyDataToMembers(server.m_6846_(), members);
        }
    }

    private static void sendPartyDataToMembers(PlayerList playerList, List<UUID> members) {
        List<PacketPartyUpdate.MemberData> data = new ArrayList<>();
        for (UUID uuid : members) {
            ServerPlayer p = playerList.m_11259_(uuid);
            if (p != null) {
                // Use max(1) for max to avoid div-by-zero
                float maxHp = Math.max(1f, p.m_21233_());
                float currentHp = Math.max(0f, p.m_21223_());
                // For normal values the ratio lies between 0 and 1: 5 health out of 20 gives 0.25.
                // A maxHp of 0 is raised to 1, so the division stays finite.
                float hp = currentHp / maxHp;
                boolean dead = p.m_21224_();

                // The level stays 1 when the player lacks the capability.
                int lv = 1;
                var capOpt = p.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).resolve();
                if (capOpt.isPresent()) lv = capOpt.get().getLevel();

                data.add(new PacketPartyUpdate.MemberData(
                        p.m_7755_().getString(),
                        hp,
                        currentHp,
                        maxHp,
                        lv,
                        dead
                ));
            }
        }
        // Offline members are left out of data and receive nothing. Every online member gets the
        // same list, so each one sees the whole party including itself.
        for (UUID uuid : members) {
            ServerPlayer p = playerList.m_11259_(uuid);
            if (p != null) {
                NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), new PacketPartyUpdate(data));
            }
        }
    }
}
