/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static ModLoadingContext get() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void registerConfig(ModConfig.Type a0, IConfigSpec<?> a1) {
    }
    public void registerConfig(ModConfig.Type a0, IConfigSpec<?> a1, String a2) {
    }
}
