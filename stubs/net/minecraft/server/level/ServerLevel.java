/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public <T extends ParticleOptions> int m_8767_(T a0, double a1, double a2, double a3, int a4, double a5, double a6, double a7, double a8) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_8802_(BlockPos a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
