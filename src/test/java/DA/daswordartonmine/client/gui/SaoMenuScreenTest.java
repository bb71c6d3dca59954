/*
 * Drives the ring menu by pointing the mouse at spots of its layout and clicking, then checks the
 * server data, the opened screen and the drawn frame. point turns a coordinate of the 0.62-scaled
 * layout into a screen position and lets 20 ticks pass before it clicks. category and entry turn a
 * category index, or a row of an n-row side list, into such a coordinate. Each entry call's n has
 * to match the list that the click before it left open, because n shifts the position of every
 * row.
 */
package DA.daswordartonmine.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.server.PartyManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class SaoMenuScreenTest {
    /**
     * Leader works the menu; Buddy is the player named in the friend request.
     */
    private final TestGame game = new TestGame("Leader", "Buddy");
    private final Minecraft mc = Minecraft.m_91087_();

    /** Points at a place of the menu, drawn at 0.62 scale, lets its animations end, then clicks. */
    private void point(int scaledX, int scaledY) {
        // Example: category(0) calls point(688, 283), which moves to and clicks x 426.86, y
        // 175.76.
        double x = scaledX * 0.62 + 0.3, y = scaledY * 0.62 + 0.3;
        mc.moveMouse(x, y);
        game.tick(20);
        mc.click(x, y);
    }

    /** The ring's categories lie down the middle (x 688, from y 260, 52 apart). */
    private void category(int category) {
        // 283 lies 23 below the top of the first 52-high slot, which starts at 260.
        point(688, 283 + category * 52);
    }

    /** Entry i of the n entries listed beside the category, 41 apart and centred on it. */
    private void entry(int category, int i, int n) {
        // The list's top is the category centre minus n * 41 / 2 (integer division), clamped
        // between 10 and 764 - n * 41 so that all n rows fit. The + 19 lands halfway into a
        // 41-high row. Example: entry(0, 0, 7) gives 283 - 143 = 140, which is inside the clamp,
        // so y = 140 + 19 = 159.
        point(831, Math.max(10, Math.min(283 + category * 52 - n * 41 / 2, 764 - n * 41)) + i * 41 + 19);
    }

    /** Completes the command in the chat line the entry opened and sends it; the server's answer. */
    private String send(String text) {
        mc.typeText(text);
        mc.pressKey(257);
        return game.lastChat("Leader");
    }

    private String frame() {
        game.tick(1);
        return mc.lastScreenFrame.text();
    }

    @Test
    void theMenuSpendsPointsOpensTheScreensRunsTheSocialCommandsAndTheConfigEntries() {
        game.run("Leader", "/sao admin addxp Leader 5000");
        // With no screen open, key 256 brings up the menu that the following clicks use; inside a
        // screen the same key backs out again.
        mc.pressKey(256);
        entry(0, 0, 7);
        // After row 0 the first category lists nine rows. Row 2 spends one of the points earned
        // from the granted XP on strength, so strength goes from 1 to 2.
        entry(0, 2, 9);
        assertEquals(2, game.data("Leader").getStrength());
        assertTrue(frame().contains("STR: 2  [+]"));
        // Row 8 brings the category back to seven rows, the count the loop below passes for each
        // screen row.
        entry(0, 8, 9);
        Class<?>[] screens = { SaoEquipmentScreen.class, SaoObjectsScreen.class, SaoSkillTreeScreen.class, SaoCodexScreen.class, SaoJournalScreen.class };
        for (int i = 0; i < screens.length; i++) {
            entry(0, i + 1, 7);
            assertInstanceOf(screens[i], mc.f_91080_);
            mc.pressKey(256);
        }

        category(1);
        entry(1, 0, 3);
        // The social list changes length with each click, so the n values here follow that
        // sequence: 3 rows, then 2 rows once row 0 is open, and so on.
        entry(1, 0, 2);
        assertTrue(PartyManager.isInParty(game.player("Leader").m_20148_()));
        assertTrue(frame().contains(" Leader [100%]\nInvite Player"), mc.lastScreenFrame.text());
        entry(1, 4, 5);
        entry(1, 2, 3);
        entry(1, 0, 4);
        // send types into the chat line that the entry opened and returns Leader's last chat
        // message, which is the server's reply.
        assertEquals("[SAO] Added Buddy as a friend.", send("Buddy"));
        mc.pressKey(256);
        category(1);
        entry(1, 1, 3);
        entry(1, 1, 4);
        assertEquals("[SAO] Guild created: Knights", send("Knights"));

        mc.pressKey(256);
        category(2);
        entry(2, 0, 2);
        assertInstanceOf(SaoChatScreen.class, mc.f_91080_);
        mc.pressKey(256);
        category(3);
        entry(3, 0, 1);
        assertInstanceOf(SaoMapScreen.class, mc.f_91080_);
        mc.pressKey(256);

        category(4);
        boolean dark = SaoUi.dark();
        entry(4, 0, 4);
        assertEquals(!dark, SaoUi.dark());
        assertTrue(frame().contains("Theme: " + (dark ? "White" : "Black")));
        entry(4, 2, 4);
        assertInstanceOf(OptionsScreen.class, mc.f_91080_);
        mc.pressKey(256);
        // Row 3 of the config list leaves the game: the title screen is shown, f_91073_ is null
        // and no server is running.
        entry(4, 3, 4);
        assertInstanceOf(SaoTitleScreen.class, mc.f_91080_);
        assertNull(mc.f_91073_);
        assertNull(ServerLifecycleHooks.getCurrentServer());
    }
}
