/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.resources;

public class ResourceKey<T> {
    public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> registry, ResourceLocation location) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static <T> ResourceKey<net.minecraft.core.Registry<T>> createRegistryKey(ResourceLocation location) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ResourceLocation registry() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ResourceLocation m_135782_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
