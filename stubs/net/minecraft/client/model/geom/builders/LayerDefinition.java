/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
    public static LayerDefinition m_171565_(MeshDefinition a0, int a1, int a2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
