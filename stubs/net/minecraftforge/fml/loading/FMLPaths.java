/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

/** Paths under the game directory ModLoader.loadMods was given (the working directory before that). */
public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of("").toAbsolutePath();

    public static void setGameDir(Path dir) { gameDir = dir.toAbsolutePath(); }

    public Path get() { return gameDir.resolve("config"); }
}
