/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();
    private int dynamicCount;

    /** Registers the texture under minecraft:dynamic/NAME_N (N counting from 1) and returns that location. */
    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        // One counter for all names; Minecraft counts per name.
        ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + ++dynamicCount);
        textures.put(location, texture);
        return location;
    }

    public void m_118513_(ResourceLocation location) {
        AbstractTexture texture = textures.remove(location);
        if (texture != null) texture.close();
    }
}
