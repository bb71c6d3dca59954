/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** The textures a particle may take, by name; nothing is drawn. */
public interface SpriteSet {
    ResourceLocation pick(RandomSource random);
}
