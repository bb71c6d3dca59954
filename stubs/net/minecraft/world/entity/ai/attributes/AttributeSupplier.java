/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
    public boolean m_22258_(Attribute a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public double m_22245_(Attribute a0) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class Builder {
        public AttributeSupplier.Builder m_22268_(Attribute a0, double a1) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
