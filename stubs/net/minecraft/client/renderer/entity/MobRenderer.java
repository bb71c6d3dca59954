/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Mob;

/** A mob's renderer, made with the model of its baked layer; draws nothing. */
public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
    }
}
