/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/** The mods ModLoader.loadMods loaded. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Set<String> loaded = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
