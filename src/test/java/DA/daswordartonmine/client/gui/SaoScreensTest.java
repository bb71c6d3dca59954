/*
 * Opens the stats and skill-bind screens with their keys and clicks at offsets inside their
 * centred panels. It checks the text each frame shows and what the clicks change. The stats screen
 * has to list the player's record and spend a point on the clicked stat. The skill-bind screen
 * must leave a slot empty when a locked skill is chosen for it.
 */
package DA.daswordartonmine.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientSkillSlots;
import DA.daswordartonmine.common.capability.SaoPlayerCapability;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class SaoScreensTest {

    private static String open(TestGame game, int key) {
        // One tick after the key press the new screen has drawn a frame, so its text is ready to
        // read.
        Minecraft.m_91087_().pressKey(key);
        game.tick(1);
        return Minecraft.m_91087_().lastScreenFrame.text();
    }

    /** A click at the point of the centred panel (width x height), then a frame. */
    private static String click(TestGame game, int width, int height, int x, int y) {
        // Integer division centres the panel of the given size. x and y are offsets from its
        // top-left corner.
        Minecraft.m_91087_().click((Minecraft.GUI_WIDTH - width) / 2 + x, (Minecraft.GUI_HEIGHT - height) / 2 + y);
        game.tick(1);
        return Minecraft.m_91087_().lastScreenFrame.text();
    }

    @Test
    void statsScreenShowsTheRecordAndSpendsAPointOnTheClickedStat() {
        TestGame game = new TestGame("Stats");
        game.run("Stats", "/sao admin addxp Stats 5000");
        SaoPlayerCapability.SaoPlayerData data = game.data("Stats");
        int points = data.getSkillPoints();
        String shown = open(game, InputConstants.KEY_P);
        // Each expected line is built from the same data object the screen reads, so the checks
        // stay correct whatever level the 5000 XP reached.
        for (String line : new String[] { "Level " + data.getLevel(), "XP: " + data.getXp() + "/" + data.getXpToNextLevel(),
                (data.getXpToNextLevel() - data.getXp()) + " XP to the next level", "STR: 1", "Skill points: " + points,
                "Title: " + data.getTitle(), "Kills: 0 mobs, 0 players | Deaths: 0" })
            assertTrue(shown.contains(line), line + " in\n" + shown);
        // On the 300 x 290 stats panel, (260, 100) is the strength button; one point moves from
        // skill points to strength.
        shown = click(game, 300, 290, 260, 100);
        assertEquals(2, game.data("Stats").getStrength());
        assertTrue(shown.contains("STR: 2\n") && shown.contains("Skill points: " + (points - 1)), shown);
    }

    @Test
    void skillBindScreenDoesNotBindALockedSkill() {
        TestGame game = new TestGame("Binder");
        // Emptying slot 2 first means any skill that turns up there afterwards could only have
        // come from the clicks below.
        ClientSkillSlots.setSlot(2, "");
        String shown = open(game, InputConstants.KEY_K);
        // Sonic Leap is listed as Locked right after Vertical's level requirement.
        assertTrue(shown.contains("Vertical\nRequired level: 1\nSonic Leap\nLocked"), shown);
        // On the 560 x 340 panel, the first click picks the locked skill and the second picks slot
        // 2, which must stay empty.
        click(game, 560, 340, 100, 145);
        click(game, 560, 340, 400, 115);
        assertEquals("", ClientSkillSlots.getSlot(2));
    }
}
