/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext extends ModLoadingContext {
    public static FMLJavaModLoadingContext get() {
        throw new UnsupportedOperationException("stand-in");
    }
    public IEventBus getModEventBus() {
        throw new UnsupportedOperationException("stand-in");
    }
}
