/*
 * Opens the settings screen with /DAsettings and works its rows by clicking at a chosen fraction
 * of the slider track. After each change it checks the shown text, the live SaoConfig value and
 * the TOML file written under the test directory, so every change has to be saved at once. The
 * armor HUD editor, reached from row 10 or opened directly, is tested by dragging the armor block.
 * Its position is saved as anchor fractions in armor_hud.json, and the block cannot be dragged
 * past the screen edges.
 */
package DA.daswordartonmine.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.hud.ArmorHudLayout;
import DA.daswordartonmine.common.config.SaoConfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class SaoOptionsScreenTest {
    private static final Path CONFIG = TestGame.DIR.resolve("config");
    /** The options' column: 220 wide, centred; row n starts at 32 + 24 n. */
    private static final int LEFT = (Minecraft.GUI_WIDTH - 220) / 2;

    /** Clicks row n of the options at the fraction of its width, then a frame; the frame's text. */
    private static String clickRow(TestGame game, int row, double fraction) {
        // The track starts 4 pixels inside the 220-wide column and is 212 wide. The y lands 10
        // pixels into the 24-high row. Example: row 0 at 0.5 clicks x = LEFT + 110, y = 42.
        Minecraft.m_91087_().click(LEFT + 4 + fraction * 212, 32 + 24 * row + 10);
        game.tick(1);
        return Minecraft.m_91087_().lastScreenFrame.text();
    }

    private static String savedConfig() throws Exception {
        return Files.readString(CONFIG.resolve("daswordartonmine-common.toml"));
    }

    @Test
    void settingsCommandOpensTheOptionsWhoseTogglesAndSlidersSaveAndTheArmorEditorMovesTheBlock() throws Exception {
        TestGame game = new TestGame("Tuner");
        Minecraft mc = Minecraft.m_91087_();
        game.run("Tuner", "/DAsettings");
        assertInstanceOf(SaoOptionsScreen.class, mc.f_91080_);

        String shown = clickRow(game, 0, 0.5);
        // Halfway along the volume track gives 50.
        assertEquals(50, SaoConfig.OST_VOLUME.get());
        assertTrue(shown.contains("OST volume: 50%") && savedConfig().contains("ostVolume = 50"), shown);
        shown = clickRow(game, 1, 0.5);
        // A click on the sound-effects row switches it from on to off; the fraction plays no part.
        assertTrue(shown.contains("Sound effects: OFF") && savedConfig().contains("enableSaoSounds = false"), shown);

        clickRow(game, 10, 0.5);
        assertInstanceOf(ArmorHudEditorScreen.class, mc.f_91080_);
        int[] block = ArmorHudLayout.getGroupBounds(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
        // The grab point is 5 pixels inside the block's corner. Dropping it at (205, 125) puts the
        // corner at (200, 120), which is saved as 200 / GUI_WIDTH and 120 / GUI_HEIGHT.
        mc.drag(block[0] + 5, block[1] + 5, 205, 125);
        JsonObject saved = JsonParser.parseString(Files.readString(CONFIG.resolve("daswordartonmine/armor_hud.json"))).getAsJsonObject();
        assertEquals(200f / Minecraft.GUI_WIDTH, saved.get("anchorX").getAsFloat(), 1e-6);
        assertEquals(120f / Minecraft.GUI_HEIGHT, saved.get("anchorY").getAsFloat(), 1e-6);
        // Key 256 leaves the editor and returns to the options screen it was opened from.
        mc.pressKey(256);
        assertInstanceOf(SaoOptionsScreen.class, mc.f_91080_);
    }

    @Test
    void optionValuesSnapToTheSliderStepsAndTheListAndArmorBlockStopAtTheScreenEdges() throws Exception {
        TestGame game = new TestGame("Clamper");
        Minecraft mc = Minecraft.m_91087_();
        game.run("Clamper", "/DAsettings");
        String shown = clickRow(game, 5, 0.3);
        // A click 0.3 along the HUD scale track snaps to 0.8.
        assertEquals(0.8, SaoConfig.HUD_SCALE.get(), 1e-9);
        assertTrue(shown.contains("HUD scale: 0.8x") && savedConfig().contains("hudScale = 0.8"), shown);
        // Drags far past either end of the track stop at the bounds 2.0 and 0.3 instead of going
        // beyond them.
        mc.drag(LEFT + 110, 32 + 24 * 5 + 10, LEFT + 900, 32 + 24 * 5 + 10);
        assertEquals(2.0, SaoConfig.HUD_SCALE.get(), 1e-9);
        mc.drag(LEFT + 110, 32 + 24 * 5 + 10, -100, 32 + 24 * 5 + 10);
        assertEquals(0.3, SaoConfig.HUD_SCALE.get(), 1e-9);

        // Scrolling up at the top moves nothing: row 0 is still the volume row, so a click at 0.25
        // reads 25%.
        mc.scroll(LEFT + 110, 200, 3);
        assertTrue(clickRow(game, 0, 0.25).contains("OST volume: 25%"));
        mc.scroll(LEFT + 110, 200, -1000);
        // Once the list is scrolled to the bottom, the row 15 pixels above the screen's foot
        // closes the options. No screen is left, because they were opened from in game.
        mc.click(LEFT + 110, Minecraft.GUI_HEIGHT - 15);
        game.tick(1);
        assertNull(mc.f_91080_);

        // Opened with no parent screen, unlike the editor reached through the options.
        mc.m_91152_(new ArmorHudEditorScreen(null));
        int[] block = ArmorHudLayout.getGroupBounds(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
        mc.drag(block[0] + 5, block[1] + 5, Minecraft.GUI_WIDTH + 50, -50);
        block = ArmorHudLayout.getGroupBounds(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
        // Dragged far past the top-right corner, the block's right edge ends at the screen width
        // (within 1 pixel) and its top ends at 0.
        assertEquals(Minecraft.GUI_WIDTH, block[0] + block[2], 1);
        assertEquals(0, block[1]);
    }
}
