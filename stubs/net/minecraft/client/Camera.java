/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    public Vec3 m_90583_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
