/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.registries;

public final class RegistryObject<T> {
    public T get() {
        throw new UnsupportedOperationException("stand-in");
    }
}
