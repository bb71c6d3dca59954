/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11678_ = null;
    public static final SoundEvent f_11852_ = null;
    public static final SoundEvent f_11871_ = null;
    public static final SoundEvent f_11911_ = null;
    public static final SoundEvent f_11928_ = null;
    public static final SoundEvent f_12019_ = null;
    public static final SoundEvent f_12275_ = null;
    public static final SoundEvent f_12313_ = null;
    public static final SoundEvent f_12317_ = null;
    public static final SoundEvent f_12321_ = null;
    public static final SoundEvent f_12346_ = null;
    public static final SoundEvent f_12520_ = null;
}
