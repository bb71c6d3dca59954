/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.locale;

/** Stand-in: the en_us translations of every assets/<namespace>/lang/en_us.json on the classpath. */
public class Language {
    public static Language getInstance() {
        throw new UnsupportedOperationException("stand-in");
    }

    public String getOrDefault(String key) {
        throw new UnsupportedOperationException("stand-in");
    }

    public boolean has(String key) {
        throw new UnsupportedOperationException("stand-in");
    }
}
