/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123747_ = null;
    public static final SimpleParticleType f_123748_ = null;
    public static final SimpleParticleType f_123766_ = null;
    public static final SimpleParticleType f_123796_ = null;
    public static final SimpleParticleType f_123797_ = null;
    public static final SimpleParticleType f_123799_ = null;
    public static final SimpleParticleType f_123808_ = null;
    public static final SimpleParticleType f_123810_ = null;
    public static final SimpleParticleType f_175830_ = null;
}
