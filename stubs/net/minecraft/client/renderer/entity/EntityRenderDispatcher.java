/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.EntityType;
import org.joml.Quaternionf;

/** Keeps the model layers and entity renderers the mods registered (EntityRenderersEvent); nothing is drawn. */
public class EntityRenderDispatcher {
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    /** Makes every registered renderer, baking the model layers they ask for. */
    public void createRenderers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> layer = layers.get(location);
        if (layer == null) throw new IllegalArgumentException("No model for layer " + location);
        return layer.get().bakeRoot();
    }

    public Quaternionf m_253208_() {
        return new Quaternionf(Minecraft.m_91087_().f_91063_.m_109153_().rotation());
    }

    public void m_114468_(boolean renderShadow) {
    }
}
