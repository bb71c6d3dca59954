/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        // A type with no supplier falls back to these defaults here, unlike the game, which gives
        // null.
        return supplier != null ? supplier : LivingEntityAttributes.DEFAULT;
    }

    /** Stand-in: filled from EntityAttributeCreationEvent. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    private static final class LivingEntityAttributes {
        static final AttributeSupplier DEFAULT = new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.1)
                .m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22284_, 0).m_22265_();
    }
}
