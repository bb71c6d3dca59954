/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public void m_120367_(SoundInstance a0) {
    }
    public void m_120399_(SoundInstance a0) {
    }
    public boolean m_120403_(SoundInstance a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
