/*
 * Works out which numbered floor a player stands on by trying name sources in order and returning
 * the first one FloorNames.parse accepts. These are the path of the key found at the player's
 * position, then the dimension path, then, for the Level.f_46428_ dimension with WORLD_FOLDER
 * enabled, the world folder's name. When all fail and AUTOMATIC is on, a keyword heuristic over
 * dimension, biome and height picks a number from 1 to 10, named by getFloorName. Otherwise the
 * result is null, which getFloor reports as 0.
 */
package DA.daswordartonmine.common.world;

import DA.daswordartonmine.common.config.FloorConfig;

import java.nio.file.Path;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public final class FloorSystem {

    private FloorSystem() {}

    public static FloorNames.Info resolve(Player player) {
        if (player == null) return null;
        Level level = player.m_9236_();
        // An empty Optional yields the empty string, which is handed to FloorNames.parse like any
        // other name.
        String biome = level.m_204166_(player.m_20183_()).m_203543_()
                .map(k -> k.m_135782_().m_135815_()).orElse("");
        FloorNames.Info result = FloorNames.parse(biome);
        if (result == null) result = FloorNames.parse(level.m_46472_().m_135782_().m_135815_());
        if (result == null && level.m_46472_().equals(Level.f_46428_)
                && FloorConfig.WORLD_FOLDER.get() && player instanceof ServerPlayer serverPlayer) {
            // Normalizing before getFileName yields the folder's own name even when the path ends
            // in segments such as "."; a root path has no file name and is skipped.
            Path path = serverPlayer.m_20194_().m_129843_(LevelResource.f_78182_).toAbsolutePath().normalize();
            if (path.getFileName() != null) result = FloorNames.parse(path.getFileName().toString());
        }
        if (result == null && FloorConfig.AUTOMATIC.get()) {
            int floor = legacyFloor(player);
            result = new FloorNames.Info(floor, getFloorName(floor));
        }
        return result;
    }

    /**
     * Returns 0 for a null player or when nothing resolves and AUTOMATIC is off.
     */
    public static int getFloor(Player player) { FloorNames.Info info = resolve(player); return info == null ? 0 : info.number(); }

    // Fallback guess of the floor from dimension, biome and height
    private static int legacyFloor(Player player) {
        if (player == null || player.m_9236_() == null) return 1;
        Level level = player.m_9236_();
        ResourceLocation dimension = level.m_46472_().m_135782_();
        // Uses the full namespaced id, so "contains" matches these names in any namespace.
        String dim = dimension.toString().toLowerCase(Locale.ROOT);
        String biome = level.m_204166_(player.m_20183_()).m_203543_()
                .map(k -> k.m_135782_().m_135815_().toLowerCase(Locale.ROOT)).orElse("");
        // The checks run in order and the first hit wins, so the dimension tests shadow every
        // biome test below.
        if (dim.contains("the_end")) return 10;
        // In a nether dimension "basalt" wins over "crimson" or "warped", and any other biome
        // there gives 7.
        if (dim.contains("the_nether")) return biome.contains("basalt") ? 9 : biome.contains("crimson") || biome.contains("warped") ? 8 : 7;
        // Height below 15 means floor 6 whatever the biome, for example a y of 10 in a plain
        // biome.
        if (player.m_146904_() < 15 || biome.contains("deep_dark") || biome.contains("dripstone") || biome.contains("lush_caves")) return 6;
        // Colder keywords are tested first, so "snowy_taiga" gives 5 rather than 2, and
        // "windswept_forest" later gives 3 rather than 2.
        if (containsAny(biome, "snow", "frozen", "ice", "grove", "peaks")) return 5;
        if (containsAny(biome, "desert", "badlands")) return 4;
        if (containsAny(biome, "jungle", "bamboo", "windswept")) return 3;
        if (containsAny(biome, "forest", "taiga", "swamp", "mangrove")) return 2;
        return 1;
    }

    public static String getFloorName(int floor) {
        // Numbers outside 1 to 10, including getFloor's 0, fall to "Unknown Floor".
        return switch (floor) {
            case 1 -> "Starting Plains"; case 2 -> "Wavering Forest"; case 3 -> "Ruined Highlands";
            case 4 -> "Scorching Dunes"; case 5 -> "Frozen Ridge"; case 6 -> "Abyssal Caverns";
            case 7 -> "Nether Gate"; case 8 -> "Crimson Labyrinth"; case 9 -> "Basalt Citadel";
            case 10 -> "Final Expanse"; default -> "Unknown Floor";
        };
    }

    private static boolean containsAny(String value, String... needles) {
        // Stops at the first needle found; with no needles it returns false.
        for (String needle : needles) if (value.contains(needle)) return true;
        return false;
    }
}
