/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public interface IForgeRegistry<V> {
    ResourceLocation getKey(V a0);
    V getValue(ResourceLocation a0);
    boolean containsKey(ResourceLocation key);
    Collection<V> getValues();
    ITagManager<V> tags();
}
