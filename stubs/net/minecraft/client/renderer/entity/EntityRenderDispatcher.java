/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public Quaternionf m_253208_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_114468_(boolean a0) {
    }
}
