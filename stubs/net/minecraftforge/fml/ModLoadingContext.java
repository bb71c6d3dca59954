/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** The context of the mod ModLoader is constructing (stays set to the last one afterwards). */
public class ModLoadingContext {
    static ModLoadingContext current;
    final String modId;
    /** Registered config specs and their file names in FMLPaths.CONFIGDIR; ModLoader loads them. */
    final Map<IConfigSpec<?>, String> configs = new LinkedHashMap<>();

    protected ModLoadingContext(String modId) { this.modId = modId; }

    public static ModLoadingContext get() { return current; }
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        registerConfig(type, spec, modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
    }
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec, String fileName) { configs.put(spec, fileName); }
}
