/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: mods give the default attributes of their living entity types. */
public class EntityAttributeCreationEvent extends Event {
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        // Forge throws on a duplicate type; this stub never checks.
        DefaultAttributes.put(type, attributes);
    }
}
