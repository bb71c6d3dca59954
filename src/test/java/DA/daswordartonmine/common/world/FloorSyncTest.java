/*
 * Checks how a floor number and label reach the client: from the dimension name, the biome at the
 * player, the world folder name and, with automatic floors on, legacy rules on dimension, biome
 * and height. ClientFloorData.label holds the last label received, so each check reads it right
 * after the move, tick or login that should send one. FloorNames.parse is tested directly on names
 * that do and do not hold a floor.
 */
package DA.daswordartonmine.common.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientFloorData;
import DA.daswordartonmine.common.config.FloorConfig;
import DA.daswordartonmine.common.network.PacketFloorLabel;

import java.nio.file.Path;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class FloorSyncTest {

    /**
     * Creates a level in the mod's namespace with the given path, e.g. aincrad_floor_2.
     */
    private static ServerLevel dimension(TestGame game, String path) {
        return game.server.createLevel(ResourceKey.create(Level.DIMENSION, new ResourceLocation("daswordartonmine", path)));
    }

    @Test
    void theClientHearsTheFloorOfBiomeDimensionWorldFolderOrLegacyNumbering() {
        TestGame game = new TestGame("Climber");
        ServerPlayer climber = game.player("Climber");
        // Joining sends exactly one PacketFloorLabel, with an empty label for the overworld while
        // automatic floors are off.
        assertEquals(1, game.packets("Climber", PacketFloorLabel.class).size());
        assertEquals("", ClientFloorData.label);

        ServerLevel floor2 = dimension(game, "aincrad_floor_2");
        climber.m_8999_(floor2, 0, 64, 0, 0, 0);
        // Changing to the aincrad_floor_2 dimension sends "Floor 2" with no tick needed.
        assertEquals("Floor 2", ClientFloorData.label);

        // The floor_3_town biome replaces the dimension's floor 2 once 20 ticks pass.
        floor2.setBiome(new ResourceLocation("daswordartonmine", "floor_3_town"));
        game.tick(20);
        assertEquals("Floor 3", ClientFloorData.label);

        // With automatic floors on, the overworld is labelled Starting Plains; turning it off and
        // ticking brings the label back to empty.
        game.run("Climber", "/sao admin floors automatic true");
        climber.m_8999_(game.server.overworld(), 0, 64, 0, 0, 0);
        assertEquals("Starting Plains", ClientFloorData.label);
        game.run("Climber", "/sao admin floors automatic false");
        game.tick(20);
        assertEquals("", ClientFloorData.label);

        // The first server is stopped before a second one starts from the folder aincrad-floor-7,
        // whose name alone gives "Floor 7" on login.
        game.server.stop();
        IntegratedServer named = new IntegratedServer(Path.of("target", "saves", "aincrad-floor-7"), "Settler");
        named.start();
        named.m_6846_().login("Settler");
        assertEquals("Floor 7", ClientFloorData.label);
    }

    @Test
    void legacyFloorsFollowDimensionBiomeAndHeight() {
        TestGame game = new TestGame("Surveyor");
        ServerPlayer surveyor = game.player("Surveyor");
        // Each row is dimension, biome, y and expected floor; overworld plains gives 6 at y 10 but
        // 1 at y 64, so height alone changes the result.
        String[][] cases = {
                {"minecraft:the_end", "minecraft:plains", "64", "10"},
                {"minecraft:the_nether", "minecraft:basalt_deltas", "64", "9"},
                {"minecraft:the_nether", "minecraft:warped_forest", "64", "8"},
                {"minecraft:the_nether", "minecraft:nether_wastes", "64", "7"},
                {"minecraft:overworld", "minecraft:plains", "10", "6"},
                {"minecraft:overworld", "minecraft:lush_caves", "64", "6"},
                {"minecraft:overworld", "minecraft:frozen_peaks", "64", "5"},
                {"minecraft:overworld", "minecraft:badlands", "64", "4"},
                {"minecraft:overworld", "minecraft:bamboo_jungle", "64", "3"},
                {"minecraft:overworld", "minecraft:dark_forest", "64", "2"},
                {"minecraft:overworld", "minecraft:plains", "64", "1"}};
        // The legacy rules apply only with AUTOMATIC on; once it is off, getFloor returns 0 for
        // the same place.
        FloorConfig.AUTOMATIC.set(true);
        for (String[] c : cases) {
            ServerLevel level = game.server.createLevel(ResourceKey.create(Level.DIMENSION, new ResourceLocation(c[0])));
            level.setBiome(new ResourceLocation(c[1]));
            surveyor.m_8999_(level, 0, Integer.parseInt(c[2]), 0, 0, 0);
            // The joined row is the failure message, so a mismatch names its case.
            assertEquals(Integer.parseInt(c[3]), FloorSystem.getFloor(surveyor), String.join(" ", c));
        }
        FloorConfig.AUTOMATIC.set(false);
        assertEquals(0, FloorSystem.getFloor(surveyor));
    }

    @Test
    void floorNamesFindAnExplicitFloorOrNone() {
        // parse finds the number after "floor" in any case, with "_", space, "-" or nothing
        // between, ignores text after it, and labels it "Floor n".
        assertEquals(new FloorNames.Info(3, "Floor 3"), FloorNames.parse("floor_3"));
        assertEquals(new FloorNames.Info(12, "Floor 12"), FloorNames.parse("Floor 12"));
        assertEquals(new FloorNames.Info(7, "Floor 7"), FloorNames.parse("aincrad-floor-7"));
        assertEquals(new FloorNames.Info(100, "Floor 100"), FloorNames.parse("FLOOR100_boss"));
        // No number, floor 0, a number before "floor", the empty string and null all give null.
        for (String none : new String[]{"world", "plains", "floor", "floor_0", "3_floor", "", null})
            assertNull(FloorNames.parse(none), none);
    }
}
