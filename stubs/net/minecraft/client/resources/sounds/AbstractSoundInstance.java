/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation location;
    protected final SoundSource source;
    protected float volume = 1;
    protected float pitch = 1;

    protected AbstractSoundInstance(ResourceLocation location, SoundSource source) {
        this.location = location;
        this.source = source;
    }

    public ResourceLocation m_7904_() {
        return location;
    }

    public SoundSource m_8070_() {
        return source;
    }

    public float getVolume() {
        return volume;
    }

    public String toString() {
        return location + " (" + source + ", volume " + volume + ", pitch " + pitch + ")";
    }
}
