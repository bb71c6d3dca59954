/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> a0, String a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> a0, String a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public <I extends T> RegistryObject<I> register(String a0, Supplier<? extends I> a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void register(IEventBus a0) {
    }
}
