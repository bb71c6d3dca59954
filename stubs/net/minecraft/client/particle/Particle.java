/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.particle;

import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected RandomSource f_107223_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected boolean f_107219_;
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_;
    protected float f_107228_;
    protected float f_107229_;
    protected float f_107230_;
    protected float f_107231_;
    protected float f_107204_;
    public void m_5989_() {
    }
    protected int m_6355_(float a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public abstract ParticleRenderType m_7556_();
}
