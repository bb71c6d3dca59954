/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    public PartDefinition m_171599_(String a0, CubeListBuilder a1, PartPose a2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
