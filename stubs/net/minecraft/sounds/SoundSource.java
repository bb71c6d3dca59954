/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, PLAYERS;
}
