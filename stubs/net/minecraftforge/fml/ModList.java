/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.fml;

public class ModList {
    public static ModList get() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isLoaded(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
