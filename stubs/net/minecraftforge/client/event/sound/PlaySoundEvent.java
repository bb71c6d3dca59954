/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;

/** A sound about to play; listeners may replace it, or set null so nothing plays. */
public class PlaySoundEvent extends SoundEvent {
    private SoundInstance sound;

    public PlaySoundEvent(SoundInstance sound) {
        this.sound = sound;
    }

    public SoundInstance getSound() {
        return sound;
    }

    public void setSound(SoundInstance sound) {
        this.sound = sound;
    }
}
