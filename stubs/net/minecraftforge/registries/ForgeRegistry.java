/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

/** Stand-in registry behind ForgeRegistries: ids to objects both ways. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> BY_NAME = new LinkedHashMap<>();
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private ResourceLocation defaultKey;

    public ForgeRegistry(ResourceLocation name) { BY_NAME.put(name, this); }

    public void register(ResourceLocation id, V value) {
        byId.put(id, value);
        byValue.put(value, id);
    }

    /** Makes this a defaulted registry, whose getValue of an id it lacks gives the entry at this key. */
    public ForgeRegistry<V> defaulted(ResourceLocation key) {
        defaultKey = key;
        return this;
    }

    /** The registry named by a registry key (e.g. Registries.f_279569_), created on first use. */
    public static ForgeRegistry<?> byKey(ResourceKey<?> registryKey) {
        ForgeRegistry<?> registry = BY_NAME.get(registryKey.m_135782_());
        return registry != null ? registry : new ForgeRegistry<>(registryKey.m_135782_());
    }

    /** Every registry, in creation order. */
    public static List<ForgeRegistry<?>> all() { return new ArrayList<>(BY_NAME.values()); }

    @Override
    public ResourceLocation getKey(V value) { return byValue.get(value); }
    @Override
    public V getValue(ResourceLocation id) { return byId.containsKey(id) || defaultKey == null ? byId.get(id) : byId.get(defaultKey); }
    @Override
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override
    public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }
    @Override
    public ITagManager<V> tags() { return tag -> List.<V>of()::iterator; }
}
