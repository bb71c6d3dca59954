/*
 * Checks the stat packets against the player's data and the client copy: spending a point with
 * none to spend is refused with a toast, and a requested speed tier is capped at what agility
 * allows, with ClientSaoData.speedTier following the server.
 */
package DA.daswordartonmine.common.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientSaoData;

import org.junit.jupiter.api.Test;

class StatPacketsTest {

    private static String lastToast() {
        return ClientSaoData.toasts.get(ClientSaoData.toasts.size() - 1).message;
    }

    @Test
    void aSkillPointIsRefusedWithoutPoints() {
        TestGame game = new TestGame("Allocator");
        // A fresh player has no points, so strength stays at 1 and the refusal toast is sent.
        NetworkHandler.sendToServer(new PacketSpendSkillPoint("strength"));
        assertEquals(1, game.data("Allocator").getStrength());
        assertEquals("No skill points or invalid stat.", lastToast());
    }

    @Test
    void theSpeedTierIsClampedToWhatAgilityUnlocks() {
        TestGame game = new TestGame("Sprinter");
        // The XP is added first so the 20 agility spends below have points to use.
        game.run("Sprinter", "/sao admin addxp Sprinter 100000");
        for (int i = 0; i < 20; i++) game.data("Sprinter").spendSkillPoint("agi");
        // agility 21 at 10 agility a tier unlocks tier 2
        NetworkHandler.sendToServer(new PacketSetSpeedTier(5));
        // Asking for tier 5 gives 2 on the server and the same 2 on the client.
        assertEquals(2, game.data("Sprinter").getSpeedTier());
        assertEquals(2, ClientSaoData.speedTier);
    }
}
