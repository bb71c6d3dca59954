/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(ResourceLocation a0, SoundSource a1, float a2, float a3, RandomSource a4, boolean a5, int a6, SoundInstance.Attenuation a7, double a8, double a9, double a10, boolean a11) {
    }
    public static SimpleSoundInstance m_119755_(SoundEvent a0, float a1, float a2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
