/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.sounds;

/** The game's background music, which the stand-in never starts: there is nothing to stop. */
public class MusicManager {
    public void m_120186_() {
    }
}
