/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public String m_19385_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Entity m_7639_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Entity m_7640_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
