package DA.daswordartonmine.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.common.SaoSounds;
import DA.daswordartonmine.common.config.SaoConfig;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

/**
 * Shows the title screen and checks three things. A video texture replaces the static background
 * within a time limit. Exactly one of the three soundtracks plays, at the configured OST volume.
 * Buttons 0 to 2 open the world list, the server list and the options, and key 256 returns to the
 * same title screen. press places the mouse over a button, ticks so the buttons can fade in and
 * register the hover, then clicks. Button 3 stops the client.
 */
class SaoTitleScreenTest {
    private static final ResourceLocation STATIC_BACKGROUND = new ResourceLocation("daswordartonmine", "textures/gui/bg/title.png");

    /** Lets the buttons fade in, points at button n (the screen learns the hovered button by drawing a frame), then clicks it. */
    private static void press(int button) {
        Minecraft mc = Minecraft.m_91087_();
        // The buttons start 34% of the way down the screen and are 36 apart. The + 15 lands inside
        // a button. Example: button 2 is at (int) (GUI_HEIGHT * 0.34f) + 87.
        int y = (int) (Minecraft.GUI_HEIGHT * 0.34f) + 36 * button + 15;
        mc.moveMouse(Minecraft.GUI_WIDTH / 2, y);
        for (int tick = 0; tick < 15; tick++) mc.tick();
        mc.click(Minecraft.GUI_WIDTH / 2, y);
    }

    private static List<ResourceLocation> drawnTextures() {
        // Draws one frame and returns the textures it used, in the order they were drawn.
        Minecraft.m_91087_().render();
        return Minecraft.m_91087_().lastScreenFrame.textures;
    }

    @Test
    void titlePlaysTheClipOverItsBackgroundWithASoundtrackAndItsButtonsLeadOnOrQuit() throws Exception {
        new TestGame("Leaver");
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91320_(null);
        SaoTitleScreen title = assertInstanceOf(SaoTitleScreen.class, mc.f_91080_);
        assertTrue(drawnTextures().contains(STATIC_BACKGROUND));
        // Polls every 50 ms, for at most 300 tries (15 seconds), until the frame stops drawing the
        // static background.
        for (int wait = 0; wait < 300 && drawnTextures().contains(STATIC_BACKGROUND); wait++) Thread.sleep(50);
        List<ResourceLocation> drawn = drawnTextures();
        assertFalse(drawn.contains(STATIC_BACKGROUND), drawn.toString());
        // Once playing, the video is the first texture drawn, under a resource path beginning
        // dynamic/sao_video_.
        assertTrue(drawn.get(0).m_135815_().startsWith("dynamic/sao_video_"), drawn.toString());

        List<ResourceLocation> soundtracks = List.of(SaoSounds.MUSIC_1.get().m_11660_(), SaoSounds.MUSIC_2.get().m_11660_(), SaoSounds.MUSIC_3.get().m_11660_());
        List<SoundInstance> music = mc.m_91106_().played.stream().filter(s -> soundtracks.contains(s.m_7904_())).toList();
        assertEquals(1, music.size());
        // The music's volume is the 0 to 100 config value divided by 100.
        assertEquals(SaoConfig.OST_VOLUME.get() / 100f, ((AbstractSoundInstance) music.get(0)).getVolume());

        Class<?>[] opened = { SelectWorldScreen.class, JoinMultiplayerScreen.class, OptionsScreen.class };
        for (int button = 0; button < opened.length; button++) {
            press(button);
            assertInstanceOf(opened[button], mc.f_91080_);
            mc.pressKey(256);
            // assertSame checks that backing out restores the very same title instance, not a new
            // one.
            assertSame(title, mc.f_91080_);
        }
        press(3);
        assertFalse(mc.isRunning());
    }
}
