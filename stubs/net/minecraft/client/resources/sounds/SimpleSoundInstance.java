/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random, boolean looping,
            int delay, SoundInstance.Attenuation attenuation, double x, double y, double z, boolean relative) {
        super(location, source);
        this.volume = volume;
        this.pitch = pitch;
    }

    /** A non-positional sound of the interface (MASTER source). */
    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) {
        return new SimpleSoundInstance(sound.m_11660_(), SoundSource.MASTER, volume, pitch, SoundInstance.m_235150_(), false, 0,
                SoundInstance.Attenuation.NONE, 0, 0, 0, true);
    }
}
