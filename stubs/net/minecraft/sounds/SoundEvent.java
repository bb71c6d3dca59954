/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    public static SoundEvent m_262824_(ResourceLocation a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ResourceLocation m_11660_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
