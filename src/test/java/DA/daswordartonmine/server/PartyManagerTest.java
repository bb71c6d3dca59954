/*
 * Checks party behaviour through /sao commands and ClientSaoData: members' health and levels are
 * pushed to clients on a one-second cycle, and an invite can't be accepted by someone who has
 * since made their own party.
 */
package DA.daswordartonmine.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientSaoData;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class PartyManagerTest {

    @Test
    void everySecondEachMembersClientGetsTheMembersHealthAndLevels() {
        TestGame game = new TestGame("Asuna", "Klein");
        // Asuna invites without running create, and the accept still forms a party with both
        // members.
        game.run("Asuna", "/sao party invite Klein");
        game.run("Klein", "/sao party accept");
        game.run("Asuna", "/sao admin setlevel Klein 12");
        game.player("Klein").m_21153_(5);
        // After 19 ticks the client still shows max health 20 from before the level change; the
        // 20th tick sends the update.
        game.tick(19);
        assertEquals(20, ClientSaoData.partyMembers.get(1).maxHealth);

        game.tick(1);
        List<ClientSaoData.PartyMemberInfo> members = ClientSaoData.partyMembers;
        assertEquals(List.of("Asuna", "Klein"), members.stream().map(m -> m.name).toList());
        assertEquals(5, members.get(1).currentHealth);
        // Level 12 adds 11 levels of 5 health: 20 + 55 = 75.
        assertEquals(20 + 11 * 5, members.get(1).maxHealth);
        assertEquals(12, members.get(1).level);
        assertEquals(1, members.get(0).level);
    }

    @Test
    void anInviteeWhoHasSinceCreatedAPartyCannotAcceptTheOldInvite() {
        TestGame game = new TestGame("Lisbeth", "Silica");
        UUID lisbeth = game.player("Lisbeth").m_20148_();
        UUID silica = game.player("Silica").m_20148_();
        game.run("Lisbeth", "/sao party invite Silica");
        // Silica creates her own party before accepting, so the old invite is refused, Lisbeth
        // stays the only member of hers and Silica leads her own.
        game.run("Silica", "/sao party create");
        game.run("Silica", "/sao party accept");
        assertTrue(game.lastChat("Silica").contains("You are already in a party!"));
        assertEquals(List.of(lisbeth), PartyManager.getPartyMembers(lisbeth));
        assertEquals(silica, PartyManager.getPartyLeader(silica));
    }
}
