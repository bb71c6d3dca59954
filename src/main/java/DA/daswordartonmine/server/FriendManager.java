/*
 * Keeps a mutual friend relation between players in a static in-memory map from each player's UUID
 * to the UUIDs of their friends, and replies with chat messages. addFriend writes both directions,
 * removeFriend deletes both, and listFriends reads only the caller's set.
 */
package DA.daswordartonmine.server;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class FriendManager {
    /**
     * The relation stays symmetric as long as only addFriend and removeFriend change it. Sets are
     * created lazily, so a player with no entry simply has no friends.
     */
    private static final Map<UUID, Set<UUID>> FRIENDS = new HashMap<>();

    public static void addFriend(ServerPlayer player, ServerPlayer target) {
        // Compares UUIDs rather than display names, so self-adding is refused even after a rename.
        if (player.m_20148_().equals(target.m_20148_())) {
            player.m_213846_(Component.m_237113_("§c[SAO] You cannot add yourself as a friend."));
            return;
        }
        
        // HashSet ignores duplicates, so re-adding an existing friend leaves both sets unchanged,
        // though both messages below are still sent.
        FRIENDS.computeIfAbsent(player.m_20148_(), k -> new HashSet<>()).add(target.m_20148_());
        FRIENDS.computeIfAbsent(target.m_20148_(), k -> new HashSet<>()).add(player.m_20148_());
        
        player.m_213846_(Component.m_237113_("§a[SAO] Added " + target.m_7755_().getString() + " as a friend."));
        target.m_213846_(Component.m_237113_("§a[SAO] " + player.m_7755_().getString() + " added you as a friend."));
    }

    public static void removeFriend(ServerPlayer player, ServerPlayer target) {
        Set<UUID> playerFriends = FRIENDS.get(player.m_20148_());
        Set<UUID> targetFriends = FRIENDS.get(target.m_20148_());
        
        // Either set may be absent if the pair were never friends; the null checks make removal a
        // no-op then. The confirmation is sent either way, and only to the caller.
        if (playerFriends != null) playerFriends.remove(target.m_20148_());
        if (targetFriends != null) targetFriends.remove(player.m_20148_());
        
        player.m_213846_(Component.m_237113_("§e[SAO] Removed " + target.m_7755_().getString() + " from your friends."));
    }

    public static void listFriends(ServerPlayer player) {
        Set<UUID> friends = FRIENDS.getOrDefault(player.m_20148_(), Collections.emptySet());
        if (friends.isEmpty()) {
            player.m_213846_(Component.m_237113_("§e[SAO] Your friend list is empty."));
            return;
        }
        
        String names = friends.stream()
                .map(uuid -> {
                    // Online friends show their current name and offline ones fall back to their
                    // UUID string. HashSet iteration order means the list order is not stable
                    // between calls.
                    ServerPlayer p = player.m_20194_().m_6846_().m_11259_(uuid);
                    return p != null ? p.m_7755_().getString() : uuid.toString();
                })
                .collect(Collectors.joining(", "));
        
        player.m_213846_(Component.m_237113_("§a[SAO] Friends: " + names));
    }
}
