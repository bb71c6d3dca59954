/*
 * Builds a Forge config spec with two boolean switches that floor naming reads through the static
 * values after the spec is loaded; automatic floor numbering defaults to off and the world-folder
 * fallback defaults to on.
 */
package DA.daswordartonmine.common.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class FloorConfig {

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue AUTOMATIC;
    public static final ForgeConfigSpec.BooleanValue WORLD_FOLDER;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        AUTOMATIC = b.comment("Use legacy biome/altitude floor numbers when no explicit floor name is found.")
                .define("automaticFloorNumbering", false);
        WORLD_FOLDER = b.comment("Use the save directory name as fallback in the Overworld only.")
                .define("recognizeWorldFolder", true);
        SPEC = b.build();
    }

    private FloorConfig() {
    }
}
