/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19591_ = null;
    public static final MobEffect f_19596_ = null;
    public static final MobEffect f_19601_ = null;
    public static final MobEffect f_19605_ = null;
    public static final MobEffect f_19606_ = null;
    public static final MobEffect f_19611_ = null;
    public static final MobEffect f_19617_ = null;
}
