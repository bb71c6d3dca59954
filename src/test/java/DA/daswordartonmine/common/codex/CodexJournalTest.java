/*
 * Drives the creature codex end to end through a test game. Creatures are sighted and killed near
 * a player, and requests go from the client to the server as packets. The answers land in the
 * client-side codex data, and the tests read them there. A sighting makes a discovery notice, a
 * hunt contract counts only later kills, and the server refuses requests that come too fast.
 */
package DA.daswordartonmine.common.codex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientCodexData;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.entity.SaoMobEntity;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketCodexRequest;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class CodexJournalTest {
    private static final String KOBOLD = "daswordartonmine:ruin_kobold";

    /**
     * Spawns a ruin kobold four blocks along x from the player, with a stack of two items in its
     * head slot.
     */
    private static SaoMobEntity kobold(ServerPlayer near) {
        ServerLevel level = near.m_284548_();
        SaoMobEntity kobold = ModEntities.RUIN_KOBOLD.get().m_20615_(level);
        kobold.setPos(near.m_20185_() + 4, near.m_20186_(), near.m_20189_());
        kobold.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.f_42500_, 2));
        level.m_7967_(kobold);
        return kobold;
    }

    private static void kill(TestGame game, ServerPlayer player) {
        kobold(player).m_6469_(player.m_269291_().m_269075_(player), 1000f);
        // One tick after the lethal hit lets the server handle the death before the next step
        // reads the codex.
        game.tick(1);
    }

    /** Asks the server from the client, as the codex screen does, and waits out the request guards. */
    private static CompoundTag ask(TestGame game, String entity, int action) {
        NetworkHandler.sendToServer(new PacketCodexRequest(entity, action));
        // Ten ticks is well past the five-tick gap that reads need between them, as the rate-limit
        // test below shows.
        game.tick(10);
        return ClientCodexData.summary;
    }

    @Test
    void sightingsKillsDropsAndAHuntContractReachTheCodex() {
        TestGame game = new TestGame("Scholar");
        ServerPlayer scholar = game.player("Scholar");
        kobold(scholar);
        // Forty ticks with the kobold nearby are enough for it to count as sighted, and the notice
        // arrives on the action bar.
        game.tick(40);
        String notice = Component.m_237110_("gui.sao.ui.discovery_notice", ModEntities.RUIN_KOBOLD.get().m_20676_()).getString();
        assertEquals(notice, scholar.actionBar.get(scholar.actionBar.size() - 1).getString());

        // Action 1 takes a hunt contract on the given creature, and the answer names it as the
        // target.
        assertEquals(KOBOLD, ask(game, KOBOLD, 1).m_128461_("target"));
        // Ten kills under the contract complete it and post the hunt-complete message in chat.
        for (int i = 0; i < 10; i++) kill(game, scholar);
        assertEquals(Component.m_237110_("gui.sao.ui.hunt_complete", ModEntities.RUIN_KOBOLD.get().m_20676_()).getString(),
                game.lastChat("Scholar"));

        CompoundTag codex = ask(game, KOBOLD, 0);
        assertTrue(codex.m_128471_("targetDone"));
        assertEquals(1, codex.m_128451_("contracts"));
        assertEquals(10, codex.m_128469_("record").m_128451_("kills"));
        // Ten kills record twenty bones, two per kill.
        assertEquals(20, codex.m_128469_("record").m_128469_("drops").m_128454_("minecraft:bone"));
        // Candidates are read as a list of string tags, NBT type 8. Here the kobold's loot table
        // resolves fully, so it is found, complete and not inferred.
        assertEquals(1, codex.m_128437_("candidates", 8).size());
        assertEquals("minecraft:bone", codex.m_128437_("candidates", 8).m_128778_(0));
        assertTrue(codex.m_128471_("tableFound") && !codex.m_128471_("partial") && !codex.m_128471_("inferred"));
        // The answer is also stored in the client's records under the creature id.
        assertEquals(ClientCodexData.records.get(KOBOLD), codex);
        // Action 2 clears the contract, so the target comes back empty.
        assertEquals("", ask(game, KOBOLD, 2).m_128461_("target"));
    }

    @Test
    void requestsAreRateLimitedAndContractsCountOnlyNewKillsOfASeenCreature() {
        TestGame game = new TestGame("Ranger");
        ServerPlayer ranger = game.player("Ranger");
        // An unseen creature takes no contract; with no recorded loot table, its own name's table is read.
        CompoundTag unseen = ask(game, KOBOLD, 1);
        assertEquals("", unseen.m_128461_("target"));
        // An unseen creature still gets a candidate list: it is marked inferred and has one entry.
        assertTrue(unseen.m_128471_("inferred") && unseen.m_128437_("candidates", 8).size() == 1, unseen.toString());
        Villager villager = EntityType.f_20492_.m_20615_(ranger.m_284548_());
        ranger.m_284548_().m_7967_(villager);
        game.tick(40);
        // A vanilla villager present for 40 ticks still cannot be a hunt target.
        assertEquals("", ask(game, "minecraft:villager", 1).m_128461_("target"));
        // An id with no entity behind it gets an answer without any candidates.
        assertFalse(ask(game, "daswordartonmine:no_such_mob", 1).m_128441_("candidates"));

        // These two kills happen before any contract, so they must not count toward it later.
        kill(game, ranger);
        kill(game, ranger);
        long revision = ClientCodexData.revision;
        // Five requests are sent but only two are answered, raising the revision by two. The clear
        // request right after the take request is refused, since the target is still the kobold
        // afterwards. The read sent four ticks after the burst is refused too.
        NetworkHandler.sendToServer(new PacketCodexRequest(KOBOLD, 1));
        NetworkHandler.sendToServer(new PacketCodexRequest(KOBOLD, 2));
        NetworkHandler.sendToServer(new PacketCodexRequest(KOBOLD, 0));
        NetworkHandler.sendToServer(new PacketCodexRequest(KOBOLD, 0));
        game.tick(4);
        NetworkHandler.sendToServer(new PacketCodexRequest(KOBOLD, 0));
        assertEquals(revision + 2, ClientCodexData.revision);
        game.tick(1);
        // One tick later, five after the burst, a read is answered again.
        NetworkHandler.sendToServer(new PacketCodexRequest(KOBOLD, 0));
        assertEquals(revision + 3, ClientCodexData.revision);
        assertEquals(KOBOLD, ClientCodexData.summary.m_128461_("target"));

        for (int i = 0; i < 9; i++) kill(game, ranger);
        // Progress is 9 after nine kills under the contract rather than 11, so the two earlier
        // kills were not counted.
        assertEquals(9, ask(game, KOBOLD, 0).m_128451_("targetProgress"));
        assertFalse(ClientCodexData.summary.m_128471_("targetDone"));
        kill(game, ranger);
        kill(game, ranger);
        // The tenth kill completes the contract. The eleventh does not start or count a second
        // one.
        assertEquals(1, ask(game, KOBOLD, 0).m_128451_("contracts"));
    }
}
