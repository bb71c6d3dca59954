/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in registry behind ForgeRegistries: ids to objects both ways. */
public abstract class ForgeRegistry<V> implements IForgeRegistry<V> {
    public ForgeRegistry(ResourceLocation name) {
    }

    public void register(ResourceLocation id, V value) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static ForgeRegistry<?> byKey(ResourceKey<?> registryKey) {
        throw new UnsupportedOperationException("stand-in");
    }
}
