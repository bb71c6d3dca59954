/*
 * Tracks player duels in two static maps keyed by UUID: pending challenges keyed by target, and
 * active duels stored in both directions. sendDuelRequest checks the config, any existing duel and
 * the distance, then records a pending entry and sends a PacketDuelRequest to the target.
 * handleDuelResponse consumes that entry and, on acceptance, writes both active entries. The
 * damage and death hooks end a duel through endDuel, which clears both entries and sends win and
 * loss toasts, while cancelDuel clears them with no winner.
 */
package DA.daswordartonmine.server;

import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketDuelRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.network.PacketDistributor;

public class DuelManager {
    /**
     * Each duel holds two entries, A to B and B to A, so isInDuel answers for either side; every
     * path that ends a duel removes both keys to keep this pairing.
     */
    private static final Map<UUID, UUID> activeDuels = new HashMap<>(); // Player UUID -> Opponent UUID, stored both ways
    /**
     * Keyed by target, so a new challenge to the same target replaces the earlier challenger,
     * while one challenger may have entries under several targets.
     */
    private static final Map<UUID, UUID> pendingDuels = new HashMap<>(); // Target UUID -> Challenger UUID

    public static boolean isInDuel(UUID player) {
        return activeDuels.containsKey(player);
    }

    public static UUID getDuelOpponent(UUID player) {
        return activeDuels.get(player);
    }

    public static void sendDuelRequest(ServerPlayer challenger, ServerPlayer target) {
        if (!SaoConfig.ENABLE_DUEL_SYSTEM.get()) {
            challenger.m_213846_(Component.m_237113_("§c[SAO] Duel system is disabled."));
            return;
        }

        // The same check is repeated in handleDuelResponse, since either player can enter another
        // duel while this request waits.
        if (isInDuel(challenger.m_20148_()) || isInDuel(target.m_20148_())) {
            challenger.m_213846_(Component.m_237113_("§c[SAO] One of the players is already in a duel!"));
            return;
        }

        // Only a value strictly greater than DUEL_MAX_DISTANCE fails; with a maximum of 10, 12.5
        // is rejected and exactly 10 passes.
        double distance = challenger.m_20270_(target);
        if (distance > SaoConfig.DUEL_MAX_DISTANCE.get()) {
            challenger.m_213846_(Component.m_237113_("§c[SAO] Player is too far! (max " + SaoConfig.DUEL_MAX_DISTANCE.get() + " blocks)"));
            return;
        }

        pendingDuels.put(target.m_20148_(), challenger.m_20148_());
        
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> target), 
            new PacketDuelRequest(challenger.m_7755_().getString()));
        
        challenger.m_213846_(Component.m_237113_("§e[SAO] Duel challenge sent to " + target.m_7755_().getString() + "!"));
        target.m_213846_(Component.m_237113_("§e[SAO] " + challenger.m_7755_().getString() + " challenges you to a duel! /sao duel accept or /sao duel deny"));
    }

    public static void handleDuelResponse(ServerPlayer responder, String responseName, boolean accept) {
        // remove consumes the challenge before any check, so a decline, an offline challenger or a
        // busy player all leave nothing to answer again.
        UUID challengerUuid = pendingDuels.remove(responder.m_20148_());
        if (challengerUuid == null) {
            responder.m_213846_(Component.m_237113_("§c[SAO] No pending duel."));
            return;
        }

        ServerPlayer challenger = responder.m_20194_().m_6846_().m_11259_(challengerUuid);
        if (challenger == null) {
            responder.m_213846_(Component.m_237113_("§c[SAO] Challenger is no longer online."));
            return;
        }

        if (accept) {
            if (isInDuel(challenger.m_20148_()) || isInDuel(responder.m_20148_())) {
                responder.m_213846_(Component.m_237113_("§c[SAO] One of the players is already in a duel!"));
                return;
            }
            // Both directions are written so that later lookups by either UUID find the other
            // player.
            activeDuels.put(challenger.m_20148_(), responder.m_20148_());
            activeDuels.put(responder.m_20148_(), challenger.m_20148_());
            
            String msg = "§6[SAO] DUEL START! " + challenger.m_7755_().getString() + " vs " + responder.m_7755_().getString();
            challenger.m_213846_(Component.m_237113_(msg));
            responder.m_213846_(Component.m_237113_(msg));
            
            NetworkHandler.sendToastToClient(challenger, "Duel!", "vs " + responder.m_7755_().getString(), "warning");
            NetworkHandler.sendToastToClient(responder, "Duel!", "vs " + challenger.m_7755_().getString(), "warning");
        } else {
            challenger.m_213846_(Component.m_237113_("§c[SAO] " + responder.m_7755_().getString() + " declined the duel."));
            responder.m_213846_(Component.m_237113_("§e[SAO] Duel declined."));
        }
    }

    public static void handleDuelDamage(ServerPlayer attacker, ServerPlayer target, LivingHurtEvent event) {
        // Only hits from the recorded opponent count; isInDuel runs first, so getDuelOpponent is
        // not null here, and damage from anyone else passes through untouched.
        if (isInDuel(attacker.m_20148_()) && getDuelOpponent(attacker.m_20148_()).equals(target.m_20148_())) {
            if (SaoConfig.DUEL_HALF_HP_MODE.get()) {
                float targetHpAfter = target.m_21223_() - event.getAmount();
                // With a maximum of 20, current 14 and a hit of 5, the result of 9 is at or below
                // 10, so the hit is cancelled, the value is set to 10 and the attacker wins; a hit
                // of 3 leaves 11 and proceeds normally.
                if (targetHpAfter <= target.m_21233_() * 0.5f) {
                    event.setCanceled(true);
                    target.m_21153_(target.m_21233_() * 0.5f);
                    endDuel(attacker, target, attacker); // attacker wins
                }
            }
        }
    }

    public static void handleDuelDeath(ServerPlayer dead, LivingDeathEvent event) {
        if (isInDuel(dead.m_20148_())) {
            // When half-HP mode is off, this death hook is the only place shown where a duel ends
            // with a winner.
            UUID opponentUuid = getDuelOpponent(dead.m_20148_());
            ServerPlayer opponent = dead.m_20194_().m_6846_().m_11259_(opponentUuid);
            if (opponent != null) {
                endDuel(opponent, dead, opponent); // opponent wins
            } else {
                activeDuels.remove(dead.m_20148_());
                activeDuels.remove(opponentUuid);
            }
        }
    }

    private static void endDuel(ServerPlayer p1, ServerPlayer p2, ServerPlayer winner) {
        activeDuels.remove(p1.m_20148_());
        activeDuels.remove(p2.m_20148_());
        
        // The loser is the player whose UUID differs from the winner's; both callers pass the
        // winner as p1, so the loser is p2.
        ServerPlayer loser = winner.m_20148_().equals(p1.m_20148_()) ? p2 : p1;
        
        String msg = "§6[SAO] DUEL OVER! " + winner.m_7755_().getString() + " WINS!";
        p1.m_213846_(Component.m_237113_(msg));
        p2.m_213846_(Component.m_237113_(msg));
        
        NetworkHandler.sendToastToClient(winner, "Victory!", "You won the duel!", "success");
        NetworkHandler.sendToastToClient(loser, "Defeat...", "You lost the duel.", "error");
    }

    /**
     * Only active duels are cleared here; pending challenges are left in place, and the opponent
     * is notified only if m_11259_ returns a player.
     */
    public static void cancelDuel(ServerPlayer player) {
        if (isInDuel(player.m_20148_())) {
            UUID opponentUuid = getDuelOpponent(player.m_20148_());
            activeDuels.remove(player.m_20148_());
            activeDuels.remove(opponentUuid);
            
            ServerPlayer opponent = player.m_20194_().m_6846_().m_11259_(opponentUuid);
            if (opponent != null) {
                opponent.m_213846_(Component.m_237113_("§e[SAO] Duel was cancelled."));
            }
            player.m_213846_(Component.m_237113_("§e[SAO] Duel cancelled."));
        }
    }
}
