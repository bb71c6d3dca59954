/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19591_ = new MobEffect("slow_falling", true);
    public static final MobEffect f_19596_ = new MobEffect("speed", true);
    public static final MobEffect f_19601_ = new MobEffect("instant_health", true);
    public static final MobEffect f_19605_ = new MobEffect("regeneration", true);
    public static final MobEffect f_19606_ = new MobEffect("resistance", true);
    public static final MobEffect f_19611_ = new MobEffect("night_vision", true);
    public static final MobEffect f_19617_ = new MobEffect("absorption", true);
    public static final MobEffect POISON = new MobEffect("poison", false);
}
