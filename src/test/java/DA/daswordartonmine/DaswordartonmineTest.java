/*
 * End-to-end tests of the mod's gameplay rules: XP and kill counts from mob and player kills, XP
 * sharing in a party, the death penalty and data sync on respawn and login, melee damage bonuses,
 * Immortal Association protection and the fishing rod's catch multiplier. Each test builds its own
 * TestGame, drives it through commands, hits and ticks, then reads the player's capability data,
 * the packets the player received and the client copy in ClientSaoData. Each SaoConfig value a
 * test changes is set back before the test ends.
 */
package DA.daswordartonmine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.entity.SaoMobEntity;
import DA.daswordartonmine.common.item.GemstoneUpgradeHelper;
import DA.daswordartonmine.common.item.ImmortalAssociationHelper;
import DA.daswordartonmine.common.item.ModItems;
import DA.daswordartonmine.common.network.PacketSyncSaoData;
import DA.daswordartonmine.common.network.PacketXpGain;
import DA.daswordartonmine.server.PartyManager;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class DaswordartonmineTest {

    /** A mob of the mod's own type, two blocks in front of the player. */
    private static SaoMobEntity spawn(TestGame game, String near, EntityType<SaoMobEntity> type) {
        ServerPlayer player = game.player(near);
        SaoMobEntity mob = type.m_20615_(player.m_9236_());
        // Only z changes, by +2 blocks; x and y are the player's own coordinates.
        mob.setPos(player.m_20185_(), player.m_20186_(), player.m_20189_() + 2);
        player.m_9236_().m_7967_(mob);
        return mob;
    }

    private static boolean hit(TestGame game, String attacker, net.minecraft.world.entity.LivingEntity target, float amount) {
        ServerPlayer player = game.player(attacker);
        // The damage source is built from the attacking player, so kill, XP and PvP handling
        // attribute the hit to that player; the returned flag is false when the hit is refused,
        // which the Immortal Association test relies on.
        return target.m_6469_(player.m_269291_().m_269075_(player), amount);
    }

    @Test
    void killingAMobGivesXpCountsTheKillAndLevelsUp() {
        TestGame game = new TestGame("Hunter");
        // 1000 damage is far above the ogre's 60 max health, so this single hit kills it.
        hit(game, "Hunter", spawn(game, "Hunter", ModEntities.SNOW_OGRE.get()), 1000);
        // 60 max health x 2.5 = 150 XP: level 2 and 50 XP over
        assertEquals(2, game.data("Hunter").getLevel());
        assertEquals(50, game.data("Hunter").getXp());
        assertEquals(1, game.data("Hunter").getMobKills());
        assertEquals(SaoConfig.SKILL_POINTS_PER_LEVEL.get(), game.data("Hunter").getSkillPoints());
        // Exactly one XP gain packet arrives, and the newest entry of the client list carries all
        // 150, so the kill's XP comes as a single gain.
        assertEquals(1, game.packets("Hunter", PacketXpGain.class).size());
        assertEquals(150, ClientSaoData.xpGains.get(ClientSaoData.xpGains.size() - 1).amount);
        assertEquals(2, ClientSaoData.levelUpNewLevel);
        assertEquals(100, ClientSaoData.levelUpAnimTimer);
        // After two ticks max health must be 20 plus one level's HP_PER_LEVEL, the player now
        // being level 2.
        game.tick(2);
        assertEquals(20 + SaoConfig.HP_PER_LEVEL.get(), game.player("Hunter").m_21233_(), 1e-6);
    }

    @Test
    void killingAPlayerGivesDoubleXpAPlayerKillAndAToast() {
        TestGame game = new TestGame("Slayer", "Prey");
        hit(game, "Slayer", game.player("Prey"), 1000);
        // 20 max health x 2.5 x 2 = 100 XP, at least 50
        assertEquals(100, game.data("Slayer").getTotalXp());
        assertEquals(1, game.data("Slayer").getPlayerKills());
        assertEquals(0, game.data("Slayer").getMobKills());
        assertTrue(ClientSaoData.toasts.stream().anyMatch(t -> t.title.equals("Player Kill") && t.message.equals("Killed Prey")));
    }

    @Test
    void partyMembersInRangeShareTheXp() {
        TestGame game = new TestGame("Lead", "Near", "Far");
        for (String member : new String[]{"Near", "Far"}) {
            game.run("Lead", "/sao party invite " + member);
            // Both members join through the invite and accept commands, so all three share one
            // party before Far is moved away.
            game.run(member, "/sao party accept");
        }
        // Far is placed 10 blocks beyond PARTY_XP_SHARE_RADIUS along z, so it stays in the party
        // (checked at the end) but gets no share.
        game.player("Far").setPos(0, 64, SaoConfig.PARTY_XP_SHARE_RADIUS.get() + 10);
        hit(game, "Lead", spawn(game, "Lead", ModEntities.WILD_BOAR.get()), 1000);
        // The boar's XP is split between the two members in range, 20 each, 40 in all.
        assertEquals(20, game.data("Lead").getXp());
        assertEquals(20, game.data("Near").getXp());
        assertEquals(0, game.data("Far").getXp());

        // With dividing off each member in range gets the full 40, so 20 + 40 = 60; the setting is
        // static and is set back right after the kill.
        SaoConfig.PARTY_DIVIDE_XP_AMONG_MEMBERS.set(false);
        hit(game, "Near", spawn(game, "Near", ModEntities.WILD_BOAR.get()), 1000);
        SaoConfig.PARTY_DIVIDE_XP_AMONG_MEMBERS.set(true);
        assertEquals(60, game.data("Lead").getXp());
        assertEquals(60, game.data("Near").getXp());
        assertEquals(0, game.data("Far").getXp());
        assertTrue(PartyManager.isInParty(game.player("Far").m_20148_()));
    }

    @Test
    void deathCostsXpCountsTheDeathAndTheDataIsSyncedOnRespawnAndLogin() {
        TestGame game = new TestGame("Fallen", "Returner");
        // 50 XP before dying and 35 after, so the death costs 15.
        game.run("Fallen", "/sao admin addxp Fallen 50");
        ServerPlayer fallen = game.player("Fallen");
        fallen.m_6469_(fallen.m_269291_().generic(), 1000);
        // The client copy is checked after the respawn: its xp and deaths must match the server's.
        game.server.m_6846_().respawn(fallen);
        assertEquals(35, game.data("Fallen").getXp());
        assertEquals(1, game.data("Fallen").getDeaths());
        assertEquals(35, ClientSaoData.xp);
        assertEquals(1, ClientSaoData.deaths);

        game.run("Fallen", "/sao admin setlevel Returner 7");
        // The level is set while Returner is online, then a logout and login replace the player;
        // level 7 survives and the player found after login has exactly one PacketSyncSaoData.
        game.server.m_6846_().logout(game.player("Returner"));
        game.server.m_6846_().login("Returner");
        assertEquals(7, game.data("Returner").getLevel());
        assertEquals(1, game.packets("Returner", PacketSyncSaoData.class).size());
    }

    @Test
    void aPlayersHitGetsItsStatAndGemBonusesAndMagicGetsNone() {
        TestGame game = new TestGame("Striker");
        // 1000 XP gives enough skill points for the three spends below.
        game.run("Striker", "/sao admin addxp Striker 1000");
        game.run("Striker", "/sao spend str");
        game.run("Striker", "/sao spend str");
        game.run("Striker", "/sao spend int");
        ServerPlayer striker = game.player("Striker");
        striker.setItemInHand(InteractionHand.MAIN_HAND,
                GemstoneUpgradeHelper.apply(new ItemStack(ModItems.LIBERATOR.get()), GemstoneUpgradeHelper.GemType.RED));
        SaoMobEntity ogre = spawn(game, "Striker", ModEntities.SNOW_OGRE.get());

        // Expected health is 60 minus the 10 dealt, 0.3 from the stats and 1.0 from the red gem on
        // the Liberator.
        hit(game, "Striker", ogre, 10);
        // strength 3 and intelligence 2 at 0.1 each, and the red gem's 1.0
        assertEquals(60 - 10 - 0.3f - 1.0f, ogre.m_21223_(), 1e-4);
        // Ten ticks separate the two hits; the indirectMagic hit then takes exactly 10, with
        // neither stat nor gem bonus.
        game.tick(10);
        ogre.m_6469_(new DamageSource("indirectMagic", striker, striker), 10);
        assertEquals(60 - 10 - 0.3f - 1.0f - 10, ogre.m_21223_(), 1e-4);
    }

    @Test
    void linkedLiberatorGearStopsPvpOnceAndTheLiberatorShieldStopsMobs() {
        TestGame game = new TestGame("Guardian", "Attacker");
        ServerPlayer guardian = game.player("Guardian");
        ItemStack liberator = new ItemStack(ModItems.LIBERATOR.get());
        ImmortalAssociationHelper.link(liberator);
        guardian.setItemInHand(InteractionHand.MAIN_HAND, liberator);
        SaoConfig.ENABLE_IMMORTAL_ASSOCIATION.set(false); // the link protects nobody, so no banner
        game.tick(1);
        // The banner is read on the client for the local player's entity id, one tick after each
        // config change.
        assertFalse(ClientSaoData.isImmortalObjectActive(Minecraft.m_91087_().f_91074_.m_19879_()));
        SaoConfig.ENABLE_IMMORTAL_ASSOCIATION.set(true);
        game.tick(1);
        assertTrue(ClientSaoData.isImmortalObjectActive(Minecraft.m_91087_().f_91074_.m_19879_()));

        // The first PvP hit is refused: health stays 20, the link is used up, and each of the two
        // players gets one chat line.
        assertFalse(hit(game, "Attacker", guardian, 5));
        assertEquals(20, guardian.m_21223_());
        assertFalse(ImmortalAssociationHelper.isLinked(liberator));
        assertEquals(1, game.chat("Guardian").size());
        assertEquals(1, game.chat("Attacker").size());
        // Ten ticks later the banner is gone and the same hit lands, taking health from 20 to 15.
        game.tick(10);
        assertFalse(ClientSaoData.isImmortalObjectActive(Minecraft.m_91087_().f_91074_.m_19879_()));
        assertTrue(hit(game, "Attacker", guardian, 5));

        guardian.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.LIBERATOR_SHIELD.get()));
        // With the Liberator Shield used from the off hand, the ogre's attack is refused and
        // health stays at the 15 left by the PvP hit.
        guardian.m_21206_().m_41682_(guardian.m_9236_(), guardian, InteractionHand.OFF_HAND);
        assertFalse(spawn(game, "Guardian", ModEntities.SNOW_OGRE.get()).doHurtTarget(guardian));
        assertEquals(15, guardian.m_21223_());
    }

    @Test
    void theSaoRodMultipliesTheCatch() {
        TestGame game = new TestGame("Fisher");
        ServerPlayer fisher = game.player("Fisher");
        fisher.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CANNE_A_PECHE.get()));
        // The rod is used from the main hand and the catch is read from inventory slot 1, whose
        // count must equal FISHING_ROD_MULTIPLIER.
        fisher.m_21205_().m_41682_(fisher.m_9236_(), fisher, InteractionHand.MAIN_HAND);
        ItemStack caught = fisher.m_150109_().m_8020_(1);
        assertEquals(SaoConfig.FISHING_ROD_MULTIPLIER.get(), caught.m_41613_());
    }
}
