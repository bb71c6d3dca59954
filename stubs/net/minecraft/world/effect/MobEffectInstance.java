/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.effect;

public class MobEffectInstance {
    public MobEffectInstance(MobEffect a0, int a1, int a2) {
    }
    public MobEffect m_19544_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_19557_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
