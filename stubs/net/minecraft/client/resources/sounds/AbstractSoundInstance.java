/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    public ResourceLocation m_7904_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public SoundSource m_8070_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
