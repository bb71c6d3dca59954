/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    /** Stand-in: filled from EntityAttributeCreationEvent. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
