/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    public AttributeModifier(UUID a0, String a1, double a2, AttributeModifier.Operation a3) {
    }
    public AttributeModifier.Operation m_22217_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double m_22218_() {
        throw new UnsupportedOperationException("stand-in");
    }

    public enum Operation {
        ADDITION, MULTIPLY_TOTAL;
    }
}
