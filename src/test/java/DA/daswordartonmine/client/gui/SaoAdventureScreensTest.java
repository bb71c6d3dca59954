/*
 * UI tests for the SAO menu's adventure screens: the codex with hunts, favourites and skill use,
 * the skill tree and bind screen, chat, and the map with its pins. The helpers turn layouts into
 * click points: menu opens the SAO menu and clicks a category, then an entry, in the menu's 0.62
 * scale; point moves the mouse, then clicks, with a tick after each; panel clicks at an offset
 * inside a centred panel and returns the next frame's text. reopen saves the client's world and
 * starts it again under a new IntegratedServer, so tests can check that per-world client state
 * (skill profiles, pins) returns while a new TestGame starts empty.
 */
package DA.daswordartonmine.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientAdventureSettings;
import DA.daswordartonmine.client.ClientSkillSlots;
import DA.daswordartonmine.common.codex.CodexJournal;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.entity.SaoMobEntity;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

import org.junit.jupiter.api.Test;

class SaoAdventureScreensTest {

    private static Minecraft mc() {
        return Minecraft.m_91087_();
    }

    private static String frame(TestGame game) {
        // One tick renders a frame first; an empty string stands for no frame yet.
        game.tick(1);
        return mc().lastScreenFrame == null ? "" : mc().lastScreenFrame.text();
    }

    /** Opens the SAO menu with its key and clicks the category, then its entry (of that many), in the menu's scale. */
    private static void menu(TestGame game, int category, int entry, int entries) {
        mc().pressKey(InputConstants.KEY_M);
        // The 20-tick waits let the menu and then the category open before the next click.
        game.tick(20);
        // Categories lie 52 units apart from y 283 in the menu's layout, and every layout point is
        // scaled by 0.62: category 0 is clicked at (426.56, 175.46).
        point(game, 688 * 0.62, (283 + category * 52) * 0.62);
        game.tick(20);
        // Entries are centred on their category's row; for category 0, entry 4 of 7, y = 302 -
        // 7*41/2 + 4*41 = 302 - 143 + 164 = 323 with integer division, then 323 * 0.62 = 200.26.
        point(game, 821 * 0.62, (302 + category * 52 - entries * 41 / 2 + entry * 41) * 0.62);
    }

    /** Moves the mouse there (the screen sees it on the next frame), then clicks. */
    private static void point(TestGame game, double x, double y) {
        // The move and its tick come before the click, because hover is read from the frame after
        // the move.
        mc().moveMouse(x, y);
        game.tick(1);
        mc().click(x, y);
        game.tick(1);
    }

    /** A click at the point of the centred panel (width x height), then a frame. */
    private static String panel(TestGame game, int width, int height, int x, int y) {
        // Integer division centres the panel, then (x, y) is added inside it.
        mc().click((Minecraft.GUI_WIDTH - width) / 2 + x, (Minecraft.GUI_HEIGHT - height) / 2 + y);
        return frame(game);
    }

    /** Leaves the world the client is in, then opens the game's world again with its host, as a player reopens a save. */
    private static IntegratedServer reopen(TestGame game, String host) {
        mc().m_91320_(new GenericDirtMessageScreen(Component.m_237115_("menu.savingLevel")));
        // The new server is started on the world directory of the game's server, so the host logs
        // back into that same world.
        IntegratedServer again = new IntegratedServer(game.server.m_129843_(LevelResource.f_78182_), host);
        again.start();
        again.m_6846_().login(host);
        mc().joinWorld(again);
        return again;
    }

    private static void assertShows(String shown, String... lines) {
        for (String line : lines) assertTrue(shown.contains(line), line + " in\n" + shown);
    }

    @Test
    void codexFollowsAHuntToTheJournalPinsAndAssignsAndUsesASkill() {
        TestGame game = new TestGame("Hunter");
        ServerPlayer hunter = game.player("Hunter");
        SaoMobEntity kobold = ModEntities.RUIN_KOBOLD.get().m_20615_(hunter.m_284548_());
        // The kobold stands 4 blocks along x from the hunter; the 40 ticks let it be discovered,
        // and the HUD later shows that 4 m.
        kobold.setPos(hunter.m_20185_() + 4, hunter.m_20186_(), hunter.m_20189_());
        hunter.m_284548_().m_7967_(kobold);
        game.tick(40);
        // Codex is entry 4 of 7 in category 0.
        menu(game, 0, 4, 7);
        panel(game, 680, 400, 100, 80); // the search box
        mc().typeText("kobold");
        game.tick(6);
        assertShows(panel(game, 680, 400, 330, 105), // the tabs: sheet, loot, hunt "1 entries", "Ruin Kobold\n", "daswordartonmine:ruin_kobold", "Category: monster",
                "Health: 30.0", "Discoveries: 1");
        assertShows(panel(game, 680, 400, 450, 105), "Possible drop", "Healing Potion\nSAO bonus loot");
        assertShows(panel(game, 680, 400, 570, 105), "Discovered", "Kills: 0", "Last seen at X " + kobold.m_146903_() + ", Z " + kobold.m_146907_());
        assertShows(panel(game, 680, 400, 330, 268), "Hunt started"); // then Pin last seen, Favorite, Journal
        assertEquals("daswordartonmine:ruin_kobold", CodexJournal.data(hunter).m_128461_("target"));
        SaoConfig.ENABLE_ORGANIZED_BONUS_LOOT.set(false); // a random bonus drop would be seen as a second discovery
        // The kill ends the hunt: the journal below shows no active hunt and the target tag reads
        // empty.
        kobold.m_6469_(hunter.m_269291_().m_269075_(hunter), 1000f);
        SaoConfig.ENABLE_ORGANIZED_BONUS_LOOT.set(true);
        assertShows(panel(game, 680, 400, 330, 300), "Pin added to the map");
        assertShows(panel(game, 680, 400, 590, 75), "* Ruin Kobold", "Unfavorite");
        assertTrue(ClientAdventureSettings.favorite("daswordartonmine:ruin_kobold"));

        // The codex instance is kept so the return from the journal can be checked as the same
        // screen.
        SaoCodexScreen codex = assertInstanceOf(SaoCodexScreen.class, mc().f_91080_);
        panel(game, 680, 400, 330, 355);
        game.tick(40);
        assertShows(frame(game), "Rank: Rookie", "Discoveries: 1", "Kills: 1", "Ruin Kobold\n1 / 10", "Discover 10 creatures\n1 / 10");
        game.tick(10);
        String journal = panel(game, 620, 340, 330, 150); // Cancel hunt: no hunt, and no cancel button for one
        assertShows(journal, "No active hunt");
        assertFalse(journal.contains("Cancel hunt"), journal);
        assertEquals("", CodexJournal.data(hunter).m_128461_("target"));

        mc().pressKey(256); // back to the codex: clear the search, Skills tab, Vertical, slot 3, Use
        assertSame(codex, mc().f_91080_);
        panel(game, 680, 400, 100, 80);
        // Six presses, one per letter of "kobold", clear the search box again.
        for (int i = 0; i < 6; i++) mc().pressKey(259);
        String skills = panel(game, 680, 400, 200, 50);
        assertTrue(skills.startsWith("CODEX / AINCRAD") && skills.contains("Damage: 6.0"), skills);
        panel(game, 680, 400, 100, 180);
        assertShows(panel(game, 680, 400, 500, 300), "Assigned to slot 3");
        // Slot 3 on screen is index 2 in ClientSkillSlots.
        assertEquals("vertical", ClientSkillSlots.getSlot(2));
        // Use closes the codex and fires Vertical; the HUD then shows the pinned kobold 4 m away
        // next to the skill.
        panel(game, 680, 400, 330, 330);
        assertNull(mc().f_91080_);
        assertEquals("[SAO] Vertical!", game.lastChat("Hunter"));
        assertShows(mc().lastHud.text(), "Ruin Kobold • 4 m", "Vertical");
    }

    @Test
    void skillTreeFiltersAndDetailsSkillsAndItsBindScreenKeepsEachWorldsProfiles() {
        TestGame game = new TestGame("Student");
        // Skill tree is entry 3 of 7 in category 0.
        menu(game, 0, 3, 7);
        assertShows(frame(game), "CATEGORIES\nAll", "Dual Blades", "Slant\nSword\nUnlocked", "Sonic Leap\nSword\nLV. 5", "SLANT\nAvailable");
        // Choosing Defense hides sword skills such as Slant from the list.
        point(game, 131, 176); // Defense
        String shown = frame(game);
        assertShows(shown, "Parrying\nDefense\nLV. 5\nSpinning Shield\nDefense\nLV. 15", "PARRYING\nRequires LV. 5");
        assertFalse(shown.contains("Slant"), shown);
        point(game, 387, 147); // its second node
        assertShows(frame(game), "SPINNING SHIELD\nRequires LV. 15", "Cooldown\n18s", "Spins your weapon into a");
        point(game, 678, 384); // Bind
        assertInstanceOf(SaoSkillBindScreen.class, mc().f_91080_);

        panel(game, 560, 340, 400, 180); // Next profile, Vertical, slot 4, then a right click on slot 1
        panel(game, 560, 340, 100, 120);
        panel(game, 560, 340, 400, 148);
        // The right click at (547, 134) empties slot 1, so profile 2 keeps only Horizontal in slot
        // 2 and Vertical in slot 4.
        mc().click(147 + 400, 70 + 64, 1);
        assertShows(frame(game), "Slots (profile 2/3)", "R: Empty", "V: Horizontal", "N: Vertical");
        assertEquals(List.of("", "horizontal", "", "vertical"), List.of(ClientSkillSlots.slotSkills));

        // A new TestGame is another world: profile 0 with its default slots. Reopening the first
        // world brings back profile index 1, shown as 2/3, with Vertical at index 3.
        new TestGame("Student");
        assertEquals(0, ClientSkillSlots.profile());
        assertEquals(List.of("slant", "horizontal", "", ""), List.of(ClientSkillSlots.slotSkills));
        reopen(game, "Student").stop();
        assertEquals(1, ClientSkillSlots.profile());
        assertEquals("vertical", ClientSkillSlots.getSlot(3));
    }

    @Test
    void chatShowsTheReceivedMessagesAndSendsToEveryoneOrPrivatelyToTheChosenPlayer() {
        TestGame game = new TestGame("Talker", "Listener");
        game.run("Listener", "/msg Talker hi there");
        // Chat is entry 0 of 2 in category 2; the /msg sent before opening it is already listed.
        menu(game, 2, 0, 2);
        assertShows(frame(game), "[Listener -> Talker] hi there", "Public\nListener");
        mc().typeText("hello all");
        // Enter sends to everyone while no player is chosen; after clicking Listener in the
        // players column the same key sends privately.
        mc().pressKey(257);
        assertEquals("<Talker> hello all", game.lastChat("Listener"));
        mc().click(740, 90); // Listener in the players column
        mc().typeText("psst");
        mc().pressKey(257);
        assertEquals("[Talker -> Listener] psst", game.lastChat("Listener"));
        assertShows(frame(game), "[Listener -> Talker] hi there\n<Talker> hello all\n[Talker -> Listener] psst", "Private to Listener");
    }

    private static long grass() {
        // Counts the last frame's fills whose colour, element 4 of each fill, equals this map
        // colour.
        return mc().lastScreenFrame.fills.stream().filter(fill -> fill[4] == 0xFF7FB238).count();
    }

    @Test
    void mapDrawsTheTerrainPansZoomsAndPlacesAndRemovesPins() {
        TestGame game = new TestGame("Surveyor");
        ServerPlayer me = game.player("Surveyor");
        int x = (int) Math.floor(me.m_20185_()), z = (int) Math.floor(me.m_20189_());
        menu(game, 2, 0, 2);
        mc().click(20, 270); // the chat's map icon; the map's centre is at (347, 244), 1 block a pixel
        assertShows(frame(game), "Map", "X " + Math.round(me.m_20185_()) + " / Z " + Math.round(me.m_20189_()));
        // The first frame draws 256 fills of that colour; after 42 ticks the drawn area is 135 by
        // 81.
        assertEquals(256, grass());
        game.tick(42);
        assertEquals(135 * 81, grass());

        // A right click 40 pixels right of the centre, at 1 block a pixel, pins (x + 40, z);
        // dragging from the centre 20 left and 10 down moves the view to X + 20, Z - 10.
        mc().click(387, 244, 1);
        mc().drag(347, 244, 327, 254);
        assertShows(frame(game), "Pin 1\n" + (x + 40) + ", " + z, "X " + Math.round(me.m_20185_() + 20) + " / Z " + Math.round(me.m_20189_() - 10));
        mc().click(760, 80); // Recenter, zoom in to 0.8 blocks a pixel, then the pin name box
        mc().scroll(347, 244, 1);
        mc().click(720, 50);
        mc().typeText("Camp");
        // At 0.8 blocks a pixel, 50 pixels below the centre is 40 blocks, so the new pin, named
        // from the box, lands at (x, z + 40).
        mc().click(347, 294, 1);
        // The right click on the first pin's row removes Pin 1, and the newest pin, Camp, is the
        // one followed.
        mc().click(760, 130, 1); // the first pin's row
        String shown = frame(game);
        assertShows(shown, "Camp\n" + x + ", " + (z + 40));
        assertFalse(shown.contains("Pin 1"), shown);
        assertEquals("Camp", SaoWaypoints.active().name());
    }

    @Test
    void pinsAreCappedNamedAndFollowedAcrossRemovalsAndKeptPerWorldAndDimension() {
        TestGame game = new TestGame("Cartographer");
        ServerPlayer me = game.player("Cartographer");
        // 130 adds against a cap of 128: the blank name becomes Pin 1, the 50-character names are
        // cut to 40, and the last pin kept is the followed one.
        for (int i = 0; i < 130; i++) SaoWaypoints.add(i == 0 ? " " : "x".repeat(50), i, -i);
        List<SaoWaypoints.Pin> pins = SaoWaypoints.all();
        assertEquals(128, pins.size());
        assertEquals(new SaoWaypoints.Pin("Pin 1", 0, 0), pins.get(0));
        assertEquals(40, pins.get(1).name().length());
        assertEquals(pins.get(127), SaoWaypoints.active());
        SaoWaypoints.follow(5);
        // follow and remove take list indices: removing index 2 shifts the followed x 5 pin to
        // index 4 but keeps it followed, and removing index 4 then drops it, leaving nothing
        // followed.
        SaoWaypoints.remove(2);
        assertEquals(5, SaoWaypoints.active().x());
        SaoWaypoints.remove(4);
        assertNull(SaoWaypoints.active());
        SaoWaypoints.follow(3);
        // 127 is past the end of the 126 pins left, so following it clears the followed pin; index
        // 3 is then the x 4 pin, since the pins with x 2 and 5 are gone.
        SaoWaypoints.follow(127);
        assertNull(SaoWaypoints.active());
        SaoWaypoints.follow(3);

        // In the Nether the list is empty and Portal goes to its own list; back in the overworld
        // the 126 pins and the followed x 4 pin return.
        me.m_8999_(game.server.getLevel(Level.NETHER), 0, 64, 0, 0, 0);
        game.tick(1);
        assertEquals(List.of(), SaoWaypoints.all());
        SaoWaypoints.add("Portal", 8, 8);
        me.m_8999_(game.server.overworld(), 0, 64, 0, 0, 0);
        game.tick(1);
        assertEquals(126, SaoWaypoints.all().size());
        assertEquals(4, SaoWaypoints.active().x());

        // A new world starts with no pins; reopening the first world restores both the list and
        // the followed pin.
        new TestGame("Cartographer");
        assertEquals(List.of(), SaoWaypoints.all());
        reopen(game, "Cartographer").stop();
        assertEquals(126, SaoWaypoints.all().size());
        assertEquals(4, SaoWaypoints.active().x());
    }
}
