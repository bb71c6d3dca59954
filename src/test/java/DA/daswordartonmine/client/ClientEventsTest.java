/*
 * Client-side tests: key bindings, vanilla screens swapped for the mod's own, the death screen and
 * respawn, the sword tooltip, the low-health alarm and music filtering, death particles and mob
 * renderers. Each test starts a TestGame, drives the client Minecraft instance with key presses,
 * clicks and ticks, and reads what the client recorded: the current screen, the last rendered
 * frame's text, played and stopped sounds, particles and the renderer table. Server-side changes
 * go through the same TestGame and are followed by ticks before the client is checked.
 */
package DA.daswordartonmine.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.gui.ArmorHudEditorScreen;
import DA.daswordartonmine.client.gui.CustomDeathScreen;
import DA.daswordartonmine.client.gui.SaoInventoryScreen;
import DA.daswordartonmine.client.gui.SaoMenuScreen;
import DA.daswordartonmine.client.gui.SaoSkillBindScreen;
import DA.daswordartonmine.client.gui.SaoStatsScreen;
import DA.daswordartonmine.client.gui.SaoTitleScreen;
import DA.daswordartonmine.client.gui.SaoWorkbenchScreen;
import DA.daswordartonmine.client.particle.SaoDeathParticle;
import DA.daswordartonmine.common.SaoParticles;
import DA.daswordartonmine.common.SaoSounds;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.item.GemstoneUpgradeHelper;
import DA.daswordartonmine.common.item.ImmortalAssociationHelper;
import DA.daswordartonmine.common.item.ModItems;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ClientEventsTest {
    private static void press(TestGame game, int key) {
        // Each key press is followed by one tick so the client handles it before the caller checks
        // the screen or the server data.
        Minecraft.m_91087_().pressKey(key);
        game.tick(1);
    }

    private static List<SoundInstance> played(ResourceLocation sound) {
        // Filters the sound manager's record of played sounds by location; the alarm test counts
        // this list's entries to see how often the clip started.
        return Minecraft.m_91087_().m_91106_().played.stream().filter(s -> s.m_7904_().equals(sound)).toList();
    }

    @Test
    void keysOpenTheScreensRunTheSlotSkillAndSetTheSpeedTier() {
        TestGame game = new TestGame("Keys");
        Minecraft mc = Minecraft.m_91087_();
        int[] keys = { InputConstants.KEY_M, InputConstants.KEY_P, InputConstants.KEY_K, InputConstants.KEY_O };
        Class<?>[] screens = { SaoMenuScreen.class, SaoStatsScreen.class, SaoSkillBindScreen.class, ArmorHudEditorScreen.class };
        // keys and screens are parallel arrays: the key at index i must open the screen class at
        // the same index.
        for (int i = 0; i < keys.length; i++) {
            press(game, keys[i]);
            assertInstanceOf(screens[i], mc.f_91080_);
            mc.m_91152_(null);
        }

        press(game, InputConstants.KEY_R);
        // The slot skill key is checked through the chat line the skill use produces.
        assertTrue(game.chat("Keys").contains("[SAO] Slant!"), game.chat("Keys").toString());

        // 100000 XP gives enough points for ten agility spends; the tick after them comes before
        // the speed keys are pressed.
        game.run("Keys", "/sao admin addxp Keys 100000");
        for (int i = 0; i < 10; i++) game.run("Keys", "/sao spend agility");
        game.tick(1);
        press(game, InputConstants.KEY_UP);
        press(game, InputConstants.KEY_UP);
        // Two presses up leave the tier at 1, and one press down brings it back to 0.
        assertEquals(1, game.data("Keys").getSpeedTier());
        press(game, InputConstants.KEY_DOWN);
        assertEquals(0, game.data("Keys").getSpeedTier());
    }

    @Test
    void customMenusReplaceTheVanillaScreensAndTheDeathScreenRespawns() {
        TestGame game = new TestGame("Swapper");
        Minecraft mc = Minecraft.m_91087_();
        // Setting the vanilla title screen must leave the mod's title screen current; the same
        // swap is checked below for the pause key, the inventory key and a crafting table screen.
        mc.m_91152_(new TitleScreen());
        assertInstanceOf(SaoTitleScreen.class, mc.f_91080_);
        mc.m_91152_(null);
        mc.pressKey(256);
        assertInstanceOf(SaoMenuScreen.class, mc.f_91080_);
        mc.m_91152_(null);
        press(game, 69);
        assertInstanceOf(SaoInventoryScreen.class, mc.f_91080_);
        mc.m_91152_(null);
        CraftingMenu table = new CraftingMenu(mc.f_91074_.m_150109_());
        // The crafting menu is put on the local player before the CraftingScreen built on it is
        // set.
        mc.f_91074_.f_36096_ = table;
        mc.m_91152_(new CraftingScreen(table, mc.f_91074_.m_150109_(), Component.m_237113_("Crafting")));
        assertInstanceOf(SaoWorkbenchScreen.class, mc.f_91080_);
        mc.m_91152_(null);

        ServerPlayer player = game.player("Swapper");
        game.run("Swapper", "/sao admin addxp Swapper 50");
        // Dying with 50 XP shows the custom death screen with 15 XP lost; the Respawn text only
        // appears after 20 more ticks.
        player.m_6469_(player.m_269291_().generic(), 1000);
        game.tick(1);
        assertInstanceOf(CustomDeathScreen.class, mc.f_91080_);
        assertTrue(mc.lastScreenFrame.text().contains("XP lost: 15"), mc.lastScreenFrame.text());
        assertFalse(mc.lastScreenFrame.text().contains("Respawn"));
        game.tick(20);
        assertTrue(mc.lastScreenFrame.text().contains("Respawn"));
        // The click 25 pixels below the GUI centre hits Respawn: the screen closes and the server
        // player is alive again.
        mc.click(Minecraft.GUI_WIDTH / 2, Minecraft.GUI_HEIGHT / 2 + 25);
        assertNull(mc.f_91080_);
        assertTrue(game.player("Swapper").m_6084_());
    }

    @Test
    void swordTooltipShowsItsDamageStrengthGemstoneAndImmortalLines() {
        TestGame game = new TestGame("Tooltips");
        game.run("Tooltips", "/sao admin addxp Tooltips 5000");
        // One strength spend shows up in the damage line as +(0.1).
        game.run("Tooltips", "/sao spend strength");
        game.tick(1);
        ItemStack sword = GemstoneUpgradeHelper.apply(new ItemStack(ModItems.LIBERATOR.get()), GemstoneUpgradeHelper.GemType.RED);
        // The sword carries one red gem and an Immortal Association link, so the damage, gemstone
        // and link lines are all checked on one tooltip.
        ImmortalAssociationHelper.link(sword);
        GuiGraphics graphics = new GuiGraphics();
        graphics.m_280153_(Minecraft.m_91087_().f_91062_, sword, 0, 0);
        String tooltip = graphics.text();
        assertTrue(tooltip.contains("Damage: 74 +(0.1)"), tooltip);
        assertTrue(tooltip.contains("Gemstone upgrades: 1 / "), tooltip);
        assertTrue(tooltip.contains("gemstone damage"), tooltip);
        assertTrue(tooltip.contains("Immortal Association"), tooltip);
    }

    @Test
    void lowHealthAlarmRepeatsWhileCriticalAndOnlyTheModsMusicPlays() {
        TestGame game = new TestGame("Alarm");
        ResourceLocation alarm = SaoSounds.LOW_HEALTH.get().m_11660_();
        // Health 2 starts the alarm; ending the played instance by hand lets the next tick start
        // it again, so two entries are counted.
        game.player("Alarm").m_21153_(2);
        game.tick(1);
        assertEquals(1, played(alarm).size());
        Minecraft.m_91087_().m_91106_().m_120399_(played(alarm).get(0)); // the clip ends
        game.tick(1);
        assertEquals(2, played(alarm).size());
        // Back at full health, the second alarm instance must be in the stopped list.
        game.player("Alarm").m_21153_(20);
        game.tick(1);
        assertTrue(Minecraft.m_91087_().m_91106_().stopped.contains(played(alarm).get(1)));

        ResourceLocation vanilla = new ResourceLocation("minecraft", "music.game");
        // The vanilla game music and the mod's first track are both offered on the music channel;
        // only the mod's is recorded as played.
        for (ResourceLocation music : List.of(vanilla, SaoSounds.MUSIC_1.get().m_11660_()))
            Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(music, SoundSource.MUSIC, 1, 1,
                    SoundInstance.m_235150_(), false, 0, SoundInstance.Attenuation.NONE, 0, 0, 0, true));
        assertTrue(played(vanilla).isEmpty());
        assertEquals(1, played(SaoSounds.MUSIC_1.get().m_11660_()).size());
    }

    @Test
    void deathParticlesAreMadeWhereThePlayerDied() {
        TestGame game = new TestGame("Watcher", "Victim");
        ServerPlayer victim = game.player("Victim");
        victim.setPos(10, 64, 10);
        victim.m_6469_(victim.m_269291_().generic(), 1000);
        ServerLevel level = victim.m_284548_();
        // The victim dies at (10, 64, 10); the server level records 60 SAO_DEATH particle sends
        // plus one vanilla burst of count 30.
        assertEquals(60, level.particlesSent.stream().filter(b -> b.type() == SaoParticles.SAO_DEATH.get()).count());
        assertTrue(level.particlesSent.stream().anyMatch(b -> b.type() == ParticleTypes.f_123810_ && b.count() == 30));
        game.tick(1);
        // After one tick the client holds 60 SaoDeathParticle instances, each less than 3 blocks
        // from where the victim died.
        List<SaoDeathParticle> particles = Minecraft.m_91087_().particleEngine.particles.stream()
                .filter(SaoDeathParticle.class::isInstance).map(SaoDeathParticle.class::cast).toList();
        assertEquals(60, particles.size());
        assertTrue(particles.stream().allMatch(p -> p.getPos().m_82546_(victim.m_20182_()).m_82553_() < 3));
    }

    @Test
    void theModsMobsGetRenderersWithTheirBakedModels() {
        new TestGame("Renderers");
        // Each of the three mob types must map to a MobRenderer in the client's renderer table.
        for (var type : List.of(ModEntities.WILD_BOAR, ModEntities.RUIN_KOBOLD, ModEntities.SNOW_OGRE))
            assertInstanceOf(MobRenderer.class, Minecraft.m_91087_().m_91290_().renderers.get(type.get()));
    }
}
