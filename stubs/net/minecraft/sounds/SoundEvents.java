/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Holds only these twelve sounds; Minecraft's SoundEvents declares every vanilla sound.
 */
public class SoundEvents {
    public static final SoundEvent f_11678_ = vanilla("item.armor.equip_leather");
    public static final SoundEvent f_11852_ = vanilla("entity.enderman.teleport");
    public static final SoundEvent f_11871_ = vanilla("entity.experience_orb.pickup");
    public static final SoundEvent f_11911_ = vanilla("entity.generic.drink");
    public static final SoundEvent f_11928_ = vanilla("entity.firework_rocket.twinkle");
    public static final SoundEvent f_12019_ = vanilla("entity.item.pickup");
    public static final SoundEvent f_12275_ = vanilla("entity.player.levelup");
    public static final SoundEvent f_12313_ = vanilla("entity.player.attack.crit");
    public static final SoundEvent f_12317_ = vanilla("entity.player.attack.sweep");
    public static final SoundEvent f_12321_ = vanilla("entity.player.burp");
    public static final SoundEvent f_12346_ = vanilla("item.shield.block");
    public static final SoundEvent f_12520_ = vanilla("item.trident.throw");

    @SuppressWarnings("unchecked")
    private static SoundEvent vanilla(String id) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("minecraft", id));
        ((ForgeRegistry<SoundEvent>) (Object) ForgeRegistries.SOUND_EVENTS).register(sound.m_11660_(), sound);
        return sound;
    }
}
