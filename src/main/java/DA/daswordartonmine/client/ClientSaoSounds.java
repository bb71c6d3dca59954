/*
 * Plays the mod's UI and combat sounds on the client, and starts or stops one looping low-health
 * sound. Every one-shot method passes its SaoSounds event to play, which uses fixed 1.0 arguments.
 * setLowHealthActive keeps the low-health instance in a static field, so a repeated call while it
 * is still active does not start it again.
 */
package DA.daswordartonmine.client;

import DA.daswordartonmine.common.SaoSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientSaoSounds {
    /**
     * Null while no low-health sound is held.
     */
    private static SimpleSoundInstance lowHealthSoundInstance;

    private ClientSaoSounds() {}

    public static void playOpen() {
        play(SaoSounds.UI_OPEN.get());
    }

    public static void playClose() {
        play(SaoSounds.UI_CLOSE.get());
    }

    public static void playClick() {
        play(SaoSounds.UI_CLICK.get());
    }

    public static void playBack() {
        play(SaoSounds.UI_BACK.get());
    }

    public static void playMove() {
        play(SaoSounds.UI_MOVE.get());
    }

    public static void playLink() {
        play(SaoSounds.UI_LINK.get());
    }

    public static void playDamage() {
        play(SaoSounds.DAMAGE.get());
    }

    public static void playDeath() {
        play(SaoSounds.SAO_DEATH.get());
    }

    /**
     * Volume only matters when a new instance is created, so a change in volume while the sound is
     * still running is not applied.
     */
    public static void setLowHealthActive(boolean active, float volume) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft == null) {
            return;
        }
        SoundManager soundManager = minecraft.m_91106_();
        if (!active) {
            if (lowHealthSoundInstance != null) {
                soundManager.m_120399_(lowHealthSoundInstance);
                lowHealthSoundInstance = null;
            }
            return;
        }
        // Creates a new instance when none is held or when m_120403_ reports false for the held
        // one.
        if (lowHealthSoundInstance == null || !soundManager.m_120403_(lowHealthSoundInstance)) {
            // Clamps volume into 0 to 1, for example 1.4 becomes 1.0 and -0.2 becomes 0.0.
            float safeVolume = Math.max(0.0F, Math.min(1.0F, volume));
            lowHealthSoundInstance = SimpleSoundInstance.m_119755_(SaoSounds.LOW_HEALTH.get(), 1.0F, safeVolume);
            soundManager.m_120367_(lowHealthSoundInstance);
        }
    }

    private static void play(SoundEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Does nothing when no Minecraft instance is available.
        if (minecraft != null) {
            minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(event, 1.0F, 1.0F));
        }
    }
}
