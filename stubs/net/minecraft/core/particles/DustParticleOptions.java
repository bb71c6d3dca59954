/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions extends DustParticleOptionsBase {
    public DustParticleOptions(Vector3f color, float scale) {
    }

    public ParticleType<DustParticleOptions> getType() {
        return ParticleTypes.DUST;
    }
}
