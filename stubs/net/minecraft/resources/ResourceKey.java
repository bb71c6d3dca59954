/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }
    public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> registry, ResourceLocation location) {
        // Builds a new key compared by value, whereas the game interns keys so that equal ones are
        // one object.
        return new ResourceKey<>(registry.location, location);
    }
    public static <T> ResourceKey<net.minecraft.core.Registry<T>> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), location);
    }
    public ResourceLocation m_135782_() {
        return location;
    }
    public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registry.equals(registry) && k.location.equals(location);
    }
    public int hashCode() {
        return 31 * registry.hashCode() + location.hashCode();
    }
    public String toString() {
        return "ResourceKey[" + registry + " / " + location + "]";
    }
}
