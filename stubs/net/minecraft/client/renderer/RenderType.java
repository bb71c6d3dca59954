/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private RenderType(String name) {
        super(name);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent " + texture) {
        };
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull " + texture) {
        };
    }
}
