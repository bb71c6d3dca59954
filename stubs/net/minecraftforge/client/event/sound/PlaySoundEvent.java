/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;

public class PlaySoundEvent extends SoundEvent {
    public SoundInstance getSound() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setSound(SoundInstance a0) {
    }
}
