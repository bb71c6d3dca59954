/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

/** Plays nothing: records the sounds started (after PlaySoundEvent, whose listeners may replace or drop them) and stopped. */
public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();
    public final List<SoundInstance> stopped = new ArrayList<>();
    private final List<SoundInstance> active = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        PlaySoundEvent event = new PlaySoundEvent(sound);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getSound() == null) return;
        played.add(event.getSound());
        active.add(event.getSound());
    }

    public void m_120399_(SoundInstance sound) {
        if (active.remove(sound)) stopped.add(sound);
    }

    /** A started sound stays active until it is stopped. */
    public boolean m_120403_(SoundInstance sound) {
        return active.contains(sound);
    }
}
