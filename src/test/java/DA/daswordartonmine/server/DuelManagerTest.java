/*
 * Plays duels through /sao commands and checks DuelManager state, chat lines and the last client
 * toast. A duel is only live between a challenge and its accept, and it ends either when a hit
 * would push a duelist under half health or on a death.
 */
package DA.daswordartonmine.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientSaoData;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class DuelManagerTest {

    @Test
    void aDuelIsDeniedThenAcceptedAndEndsAtHalfHealthOrOnADeath() {
        TestGame game = new TestGame("Kirito", "Heathcliff");
        ServerPlayer kirito = game.player("Kirito");
        ServerPlayer heathcliff = game.player("Heathcliff");

        // A deny tells the challenger and starts no duel.
        game.run("Heathcliff", "/sao duel challenge Kirito");
        game.run("Kirito", "/sao duel deny");
        assertTrue(game.lastChat("Heathcliff").contains("Kirito declined the duel."));
        assertFalse(DuelManager.isInDuel(kirito.m_20148_()));

        game.run("Heathcliff", "/sao duel challenge Kirito");
        game.run("Kirito", "/sao duel accept");
        // Accept pairs the two UUIDs, and the start line names the challenger first.
        assertEquals(heathcliff.m_20148_(), DuelManager.getDuelOpponent(kirito.m_20148_()));
        assertTrue(game.lastChat("Heathcliff").contains("DUEL START! Heathcliff vs Kirito"));

        // A hit that would leave Kirito under half health ends the duel instead
        assertFalse(kirito.m_6469_(heathcliff.m_269291_().m_269075_(heathcliff), 15));
        // From 20 health, 15 damage would leave 5, under half, so the hit returns false, Kirito is
        // left at 10 and Heathcliff wins.
        assertEquals(10, kirito.m_21223_());
        assertFalse(DuelManager.isInDuel(kirito.m_20148_()));
        assertTrue(game.lastChat("Kirito").contains("DUEL OVER! Heathcliff WINS!"));
        // The loser's client gets the "Defeat..." toast.
        assertEquals("Defeat...", ClientSaoData.toasts.get(ClientSaoData.toasts.size() - 1).title);

        game.run("Kirito", "/sao duel challenge Heathcliff");
        game.run("Heathcliff", "/sao duel accept");
        // A death from generic damage, not from the opponent, still ends the duel and gives the
        // other side the win and the "Victory!" toast.
        heathcliff.m_6469_(heathcliff.m_269291_().generic(), 1000);
        assertFalse(DuelManager.isInDuel(kirito.m_20148_()));
        assertTrue(game.lastChat("Kirito").contains("DUEL OVER! Kirito WINS!"));
        assertEquals("Victory!", ClientSaoData.toasts.get(ClientSaoData.toasts.size() - 1).title);
        // The finished challenge is used up, so a later accept finds nothing pending.
        game.run("Kirito", "/sao duel accept");
        assertTrue(game.lastChat("Kirito").contains("No pending duel."));
    }

    @Test
    void aSecondAcceptOfTheSameChallengersChallengesStartsNoDuel() {
        // Kuradeel challenges two players; once Asuna accepts, Klein's accept is refused because
        // the challenger is already dueling, and the first pairing stays.
        TestGame game = new TestGame("Kuradeel", "Asuna", "Klein");
        game.run("Kuradeel", "/sao duel challenge Asuna");
        game.run("Kuradeel", "/sao duel challenge Klein");
        game.run("Asuna", "/sao duel accept");
        game.run("Klein", "/sao duel accept");
        assertTrue(game.lastChat("Klein").contains("One of the players is already in a duel!"));
        assertFalse(DuelManager.isInDuel(game.player("Klein").m_20148_()));
        assertEquals(game.player("Asuna").m_20148_(), DuelManager.getDuelOpponent(game.player("Kuradeel").m_20148_()));
    }
}
