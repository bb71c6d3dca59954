/*
 * Runs the mod's chat commands as real players in a test game and checks the chat replies and the
 * stored player, party, guild and config state. Each test starts its own game with named players.
 * Commands run through the test game's command runner, and replies are read from each player's
 * chat log. The tests cover stats and skill points, parties, friends, guilds, duels, the admin
 * commands and the refusals, including those for players without operator rights.
 */
package DA.daswordartonmine.common.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.common.config.FloorConfig;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketDuelResponse;
import DA.daswordartonmine.server.PartyManager;

import org.junit.jupiter.api.Test;

class SaoCommandsTest {

    private static boolean received(TestGame game, String player, String text) {
        // True if any line in the player's chat contains the text, wherever in the log it appears.
        return game.chat(player).stream().anyMatch(line -> line.contains(text));
    }

    @Test
    void statsShowLevelXpStatsAndKills() {
        TestGame game = new TestGame("Stats");
        game.run("Stats", "/sao stats");
        // A fresh player is level 1 with 0 XP, has base stats of 1 and no points, and holds the
        // "Beginner" title.
        assertTrue(game.chat("Stats").get(0).contains("Level: 1 | XP: 0/"));
        assertTrue(received(game, "Stats", "STR:1 AGI:1 VIT:1 Points:0"));
        assertTrue(received(game, "Stats", "Title: Beginner | Kills: 0 mobs, 0 players"));
    }

    @Test
    void spendRaisesTheStatAndRefusesAnUnknownStat() {
        TestGame game = new TestGame("Spender");
        // 5000 XP from the admin command gives the player some points to spend.
        game.run("Spender", "/sao admin addxp Spender 5000");
        int points = game.data("Spender").getSkillPoints();
        assertTrue(points > 0);

        game.run("Spender", "/sao spend strength");
        assertEquals(2, game.data("Spender").getStrength());
        assertTrue(game.lastChat("Spender").contains("STRENGTH increased!"));

        game.run("Spender", "/sao spend luck");
        // The failed spend costs nothing: only the successful strength spend lowered the count.
        assertEquals(points - 1, game.data("Spender").getSkillPoints());
        assertTrue(game.lastChat("Spender").contains("Failed!"));
    }

    @Test
    void resetStatsRefundsTheAllocatedPoints() {
        TestGame game = new TestGame("Resetter");
        game.run("Resetter", "/sao admin addxp Resetter 5000");
        int points = game.data("Resetter").getSkillPoints();
        game.run("Resetter", "/sao spend agi");
        game.run("Resetter", "/sao spend vit");
        game.run("Resetter", "/sao resetstats");
        assertEquals(1, game.data("Resetter").getAgility());
        // After two spends, the reset puts agility back to 1 and restores every point, reporting a
        // refund of 2.
        assertEquals(points, game.data("Resetter").getSkillPoints());
        assertTrue(game.lastChat("Resetter").contains("Refunded 2 skill points"));
    }

    @Test
    void partyIsCreatedJoinedDeclinedLeftAndDisbanded() {
        TestGame game = new TestGame("Leader", "Member", "Other");
        game.run("Leader", "/sao party create");
        game.run("Leader", "/sao party invite Member");
        assertTrue(received(game, "Member", "Leader invited you to their party!"));
        game.run("Member", "/sao party accept");
        assertTrue(PartyManager.isInParty(game.player("Member").m_20148_()));

        // The shorter "/party" form reaches the same commands as "/sao party".
        game.run("Leader", "/party invite Other");
        game.run("Other", "/party deny");
        assertTrue(game.lastChat("Other").contains("Invitation declined."));
        // Declining the invitation leaves the player out of any party.
        assertFalse(PartyManager.isInParty(game.player("Other").m_20148_()));

        game.run("Member", "/sao party leave");
        assertFalse(PartyManager.isInParty(game.player("Member").m_20148_()));
        game.run("Leader", "/sao party disband");
        // Disbanding takes the leader out of the party as well.
        assertFalse(PartyManager.isInParty(game.player("Leader").m_20148_()));
    }

    @Test
    void friendsAreAddedListedAndRemoved() {
        TestGame game = new TestGame("Kirito", "Klein");
        game.run("Kirito", "/sao friend add Klein");
        // Adding a friend notifies the added player.
        assertTrue(received(game, "Klein", "Kirito added you as a friend."));
        game.run("Kirito", "/sao friend list");
        assertTrue(game.lastChat("Kirito").contains("Friends: Klein"));
        game.run("Kirito", "/sao friend remove Klein");
        game.run("Kirito", "/sao friend list");
        assertTrue(game.lastChat("Kirito").contains("Your friend list is empty."));
    }

    @Test
    void guildIsCreatedJoinedRanksChangedAndMembersKicked() {
        TestGame game = new TestGame("Heathcliff", "Asuna", "Godfree");
        // Guild names may contain spaces, since the whole rest of the line is the name.
        game.run("Heathcliff", "/sao guild create Knights of the Blood");
        assertTrue(game.lastChat("Heathcliff").contains("Guild created: Knights of the Blood"));
        game.run("Asuna", "/sao guild join Knights of the Blood");
        game.run("Godfree", "/sao guild join Knights of the Blood");
        game.run("Heathcliff", "/sao guild promote Asuna");
        assertTrue(game.lastChat("Heathcliff").contains("Promoted Asuna to officer."));
        game.run("Heathcliff", "/sao guild demote Asuna");
        assertTrue(game.lastChat("Heathcliff").contains("Demoted Asuna to member."));
        game.run("Heathcliff", "/sao guild kick Godfree");
        // A kicked member is told which guild they were kicked from.
        assertTrue(game.lastChat("Godfree").contains("You were kicked from guild: Knights of the Blood"));
        game.run("Asuna", "/sao guild leave");
        game.run("Heathcliff", "/sao guild info");
        assertTrue(game.lastChat("Heathcliff").contains("Guild: Knights of the Blood | Members:"));
        // Asuna left the guild, so the member list no longer names her.
        assertFalse(game.lastChat("Heathcliff").contains("Asuna"));
    }

    @Test
    void duelChallengeIsSentAndCancelled() {
        TestGame game = new TestGame("Rival", "Duelist");
        game.run("Duelist", "/sao duel challenge Rival");
        assertTrue(received(game, "Rival", "Duelist challenges you to a duel!"));
        // The challenge is accepted through the client's duel-response packet before it is
        // cancelled. Cancelling it then sends a message to each side.
        NetworkHandler.sendToServer(new PacketDuelResponse(true, "Duelist"));
        game.run("Duelist", "/sao duel cancel");
        assertTrue(game.lastChat("Rival").contains("Duel was cancelled."));
        assertTrue(game.lastChat("Duelist").contains("Duel cancelled."));
    }

    @Test
    void adminTogglesAutomaticFloors() {
        TestGame game = new TestGame("Admin");
        game.run("Admin", "/sao admin floors automatic true");
        assertTrue(FloorConfig.AUTOMATIC.get());
        game.run("Admin", "/sao admin floors automatic false");
        assertFalse(FloorConfig.AUTOMATIC.get());
        game.run("Admin", "/sao admin floors automatic");
        // The three commands leave three chat lines in all, so the bare form, with no value, also
        // answers in chat.
        assertEquals(3, game.chat("Admin").size());
    }

    @Test
    void adminSetsLevelAddsXpAndResetsAPlayer() {
        TestGame game = new TestGame("Op", "Target");
        game.run("Op", "/sao admin setlevel Target 10");
        assertEquals(10, game.data("Target").getLevel());
        game.run("Op", "/sao admin addxp Target 5");
        // Five XP at level 10 is far below the next level's cost, so the XP shows as exactly 5.
        assertEquals(5, game.data("Target").getXp());
        assertTrue(game.lastChat("Op").contains("+5 XP for Target"));
        game.run("Op", "/sao admin resetplayer Target");
        assertEquals(0, game.data("Target").getXp());
        assertTrue(game.lastChat("Op").contains("Target reset!"));
        game.run("Op", "/sao admin addxp Target 5000");
        game.run("Target", "/sao spend str");
        game.run("Op", "/sao admin resetskills Target");
        assertEquals(1, game.data("Target").getStrength());
        // One strength point was spent, so resetting skills returns strength to 1 and refunds 1
        // point.
        assertTrue(game.lastChat("Op").contains("refunded 1 points"));
    }

    @Test
    void adminCommandsAreRefusedWithoutOperatorRights() {
        TestGame game = new TestGame("Host", "Guest");
        // Guest is expected to lack operator rights, while Op in the test above has them.
        // Brigadier hides a node whose requirement fails, so the command is reported as unknown
        // and the level stays at 1.
        game.run("Guest", "/sao admin setlevel Guest 50");
        assertEquals(1, game.data("Guest").getLevel());
        assertTrue(game.lastChat("Guest").contains("Unknown or incomplete command"));
    }

    @Test
    void skillCommandRefusesAnUnknownSkill() {
        TestGame game = new TestGame("Swordsman");
        game.run("Swordsman", "/sao skill nothing");
        assertTrue(game.lastChat("Swordsman").contains("Unknown skill: nothing"));
    }
}
