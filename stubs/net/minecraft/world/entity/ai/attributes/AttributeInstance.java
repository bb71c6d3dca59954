/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeInstance {
    public void m_22100_(double a0) {
    }
    public double m_22115_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public AttributeModifier m_22111_(UUID a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_22120_(UUID a0) {
    }
    public void m_22118_(AttributeModifier a0) {
    }
}
