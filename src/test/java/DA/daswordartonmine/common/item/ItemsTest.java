/*
 * Drives each mod item through a right-click on a TestGame server and checks where the player ends
 * up, their health, effects, chat and what the hand holds afterwards. The use helper puts the
 * stack in the main hand, calls its m_41682_ and puts the m_19095_ of the result back, so each
 * test reads the stack as the item left it. Cooldowns, foods and potions depend on time, so tests
 * call game.tick between or after uses. The last test compares the creative tab with every
 * registered item in the daswordartonmine namespace.
 */
package DA.daswordartonmine.common.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.common.config.SaoConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ItemsTest {

    /** A right-click with the stack in the main hand: the item's use, its result put back in the hand. */
    private static ItemStack use(ServerPlayer player, ItemStack stack) {
        // The stack goes into the hand before the call, so m_41682_ sees the player holding it, as
        // it would on a real right-click.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Whatever stack the use hands back through m_19095_ replaces the hand, so a new or
        // changed stack from the item is what later checks see.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack.m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19095_());
        // Returns the hand's stack rather than the argument, so callers get the item's result even
        // when it is a different object.
        return player.m_21205_();
    }

    @Test
    void teleportCrystalGoesToTheRespawnPointElseTheSpawnAndHasACooldown() {
        TestGame game = new TestGame("Teleporter");
        ServerPlayer player = game.player("Teleporter");
        player.setPos(100, 64, 100);
        // With no respawn point set, the crystal lands on the world spawn, read here as (0.5,
        // 65.0, 0.5), and m_41613_ on the stack goes from 3 to 2.
        ItemStack crystal = use(player, new ItemStack(ModItems.TELEPORT_CRYSTAL.get(), 3));
        assertEquals("(0.5, 65.0, 0.5)", player.m_20182_().toString());
        assertEquals(2, crystal.m_41613_());

        // The respawn point is set just after a use, so this second use falls inside the cooldown
        // and the position stays at (100, 64, 100).
        player.setRespawnPosition(new BlockPos(20, 64, -20));
        player.setPos(100, 64, 100);
        use(player, crystal);
        assertEquals("(100.0, 64.0, 100.0)", player.m_20182_().toString());
        // Ticking exactly the configured cooldown is enough for the next use to work; it lands on
        // block (20, 64, -20) as (20.5, 65.0, -19.5), the same +0.5 and +1 offsets as at the
        // spawn.
        game.tick(SaoConfig.TELEPORT_CRYSTAL_COOLDOWN.get());
        use(player, crystal);
        assertEquals("(20.5, 65.0, -19.5)", player.m_20182_().toString());
        assertEquals(1, crystal.m_41613_());
    }

    @Test
    void teleportCrystalTakesThePlayerToTheDimensionOfItsRespawnPoint() {
        TestGame game = new TestGame("Traveller");
        ServerPlayer player = game.player("Traveller");
        player.setRespawnPosition(new BlockPos(20, 64, -20));
        // The player is moved into the Nether first, so the check shows the crystal changes the
        // level as well as the position.
        player.m_8999_(game.server.getLevel(Level.NETHER), 5, 64, 5, 0, 0);
        use(player, new ItemStack(ModItems.TELEPORT_CRYSTAL.get()));
        assertSame(game.server.overworld(), player.m_9236_());
        assertEquals("(20.5, 65.0, -19.5)", player.m_20182_().toString());
    }

    @Test
    void healingCrystalHealsItsShareOfMaxHealthAndHasACooldown() {
        TestGame game = new TestGame("Healer");
        ServerPlayer player = game.player("Healer");
        // From 2 health the expected result is 2 + 20 × the configured share; for example, a share
        // of 0.25 gives 2 + 5 = 7.
        player.m_21153_(2);
        ItemStack crystal = use(player, new ItemStack(ModItems.HEALING_CRYSTAL.get(), 2));
        assertEquals(2 + 20 * SaoConfig.HEALING_CRYSTAL_PERCENT.get(), player.m_21223_(), 0.01);
        assertEquals(1, crystal.m_41613_());
        // A second use with no ticks in between hits the cooldown, so health stays at 2 and
        // m_41613_ still reports 1.
        player.m_21153_(2);
        use(player, crystal);
        assertEquals(2, player.m_21223_());
        assertEquals(1, crystal.m_41613_());
    }

    @Test
    void corridorCrystalTakesMemberAndLeaderToEachOtherOnlyInAParty() {
        TestGame game = new TestGame("Lead", "Follower");
        ServerPlayer leader = game.player("Lead");
        ServerPlayer member = game.player("Follower");
        // Outside a party the crystal is refused with a chat message, and m_41613_ on the returned
        // stack is still 1.
        assertEquals(1, use(member, new ItemStack(ModItems.CORRIDOR_CRYSTAL.get())).m_41613_());
        assertTrue(game.lastChat("Follower").contains("You must be in a party"));

        // The party must be created, then the invite sent, then accepted; only after that does the
        // member's use move them to the leader's current position.
        game.run("Lead", "/sao party create");
        game.run("Lead", "/sao party invite Follower");
        game.run("Follower", "/sao party accept");
        leader.setPos(30, 64, 30);
        assertTrue(use(member, new ItemStack(ModItems.CORRIDOR_CRYSTAL.get())).m_41619_());
        assertEquals("(30.0, 64.0, 30.0)", member.m_20182_().toString());
        // The leader's use moves the leader to the member, so the crystal works in both
        // directions.
        member.setPos(-8, 64, 5);
        use(leader, new ItemStack(ModItems.CORRIDOR_CRYSTAL.get()));
        assertEquals("(-8.0, 64.0, 5.0)", leader.m_20182_().toString());
        assertTrue(game.lastChat("Lead").contains("Teleported to Follower!"));
    }

    @Test
    void recordingCrystalPrintsTheStatusPanelAndStays() {
        TestGame game = new TestGame("Recorder");
        // The 5000 XP is added first so that level, XP and free points differ from their start
        // values and the panel is checked against live data.
        game.run("Recorder", "/sao admin addxp Recorder 5000");
        var data = game.data("Recorder");
        ItemStack crystal = use(game.player("Recorder"), new ItemStack(ModItems.RECORDING_CRYSTAL.get()));
        assertEquals(1, crystal.m_41613_());
        // The chat lines are joined with newlines, so checks spanning lines, such as the Level
        // line ending in a newline or the three kill counts, can match.
        String panel = String.join("\n", game.chat("Recorder"));
        assertTrue(panel.contains("Name: Recorder"));
        assertTrue(panel.contains("Title: " + data.getTitle()));
        assertTrue(panel.contains("Level: " + data.getLevel() + "\n"));
        assertTrue(panel.contains("XP: " + data.getXp() + " / " + data.getXpToNextLevel()));
        // The XP only grants free points and none are spent, so all three stats are still 1.
        assertTrue(panel.contains("STR: 1   AGI: 1   VIT: 1"));
        assertTrue(panel.contains("Free Points: " + data.getSkillPoints()));
        assertTrue(panel.contains("Mobs Killed: 0\n Players Killed: 0\n Deaths: 0"));
    }

    @Test
    void saoCrystalsTeleportHealCureAndRegenerate() {
        TestGame game = new TestGame("Crystals");
        ServerPlayer player = game.player("Crystals");
        player.setPos(50, 64, 50);
        // CRYSTAL_TELEPORT lands at y 64.0, one lower than the 65.0 that TELEPORT_CRYSTAL gives at
        // the same spawn.
        assertTrue(use(player, new ItemStack(ModItems.CRYSTAL_TELEPORT.get())).m_41619_());
        assertEquals("(0.5, 64.0, 0.5)", player.m_20182_().toString());
        float[] shares = {0.25f, 0.5f, 0.75f};
        List<Item> heals = List.of(ModItems.CRYSTAL_HEAL_25.get(), ModItems.CRYSTAL_HEAL_50.get(), ModItems.CRYSTAL_HEAL_75.get());
        // Each heal crystal starts from 1 health: shares 0.25, 0.5 and 0.75 of 20 give 6, 11 and
        // 16.
        for (int i = 0; i < 3; i++) {
            player.m_21153_(1);
            use(player, new ItemStack(heals.get(i)));
            assertEquals(1 + 20 * shares[i], player.m_21223_());
        }
        // Two effects are applied so the antidote can be shown to remove POISON while f_19596_
        // stays.
        player.m_7292_(new MobEffectInstance(MobEffects.POISON, 600, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 0));
        use(player, new ItemStack(ModItems.CRYSTAL_ANTIDOTE.get()));
        assertFalse(player.hasEffect(MobEffects.POISON));
        assertTrue(player.hasEffect(MobEffects.f_19596_));
        // The plain regen crystal gives f_19605_ but not f_19617_; only the ally crystal adds
        // f_19617_.
        use(player, new ItemStack(ModItems.CRYSTAL_REGEN.get()));
        assertTrue(player.hasEffect(MobEffects.f_19605_));
        assertFalse(player.hasEffect(MobEffects.f_19617_));
        use(player, new ItemStack(ModItems.CRYSTAL_REGEN_ALLY.get()));
        assertTrue(player.hasEffect(MobEffects.f_19617_));
    }

    @Test
    void foodsAndPotionsTakeEffectWhenFinishedAfterTheirUseTime() {
        TestGame game = new TestGame("Eater");
        ServerPlayer player = game.player("Eater");
        // Starting from 4 health and food level 6, the bento's effect is shown by the change on
        // both.
        player.m_21153_(4);
        player.m_36324_().setFoodLevel(6);
        // After 19 ticks nothing has changed; the 20th finishes the use, giving health 12 (4 + 8)
        // and m_38702_ 14 (6 + 8), while m_41613_ on the hand goes from 2 to 1.
        use(player, new ItemStack(ModItems.BENTO.get(), 2));
        game.tick(19);
        assertEquals(4, player.m_21223_());
        game.tick(1);
        assertEquals(12, player.m_21223_());
        assertEquals(14, player.m_36324_().m_38702_());
        assertEquals(1, player.m_21205_().m_41613_());

        // f_19605_ is removed before each potion, so finding it after 20 ticks comes from that
        // potion, and m_41619_ holds for the hand afterwards.
        for (Item potion : List.of(ModItems.SOIN_POTION.get(), ModItems.MANA_POTION.get(), ModItems.REGEN_ALLY_POTION.get())) {
            player.m_21195_(MobEffects.f_19605_);
            use(player, new ItemStack(potion));
            game.tick(20);
            assertTrue(player.hasEffect(MobEffects.f_19605_));
            assertTrue(player.m_21205_().m_41619_());
        }
        // f_19605_ is removed and health reset to 4 so the antidote potion's result is read
        // plainly: 8 after 20 ticks.
        player.m_21195_(MobEffects.f_19605_);
        player.m_21153_(4);
        use(player, new ItemStack(ModItems.ANTIDOTE_POTION.get()));
        game.tick(20);
        assertEquals(8, player.m_21223_());
    }

    @Test
    void creativeTabListsEveryItemOfTheMod() {
        new TestGame("Creative");
        List<Item> listed = ModItems.SAO_TAB.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        List<Item> registered = ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("daswordartonmine")).toList();
        // Sizes are compared as well as containsAll, so a tab that lists an item twice or lists an
        // item from outside the mod fails, which containsAll alone would miss.
        assertEquals(registered.size(), listed.size());
        assertTrue(listed.containsAll(registered));
    }
}
