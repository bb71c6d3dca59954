/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    protected final EntityRenderDispatcher dispatcher;

    protected EntityRenderersEvent(EntityRenderDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public RegisterLayerDefinitions(EntityRenderDispatcher dispatcher) {
            super(dispatcher);
        }

        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
            dispatcher.layers.put(location, definition);
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public RegisterRenderers(EntityRenderDispatcher dispatcher) {
            super(dispatcher);
        }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            dispatcher.providers.put(type, provider);
        }
    }
}
