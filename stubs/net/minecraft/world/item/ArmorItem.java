/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item {
    private static final UUID ARMOR_MODIFIER = UUID.fromString("2ad3f246-fee1-4e67-b886-69fd380bb150");
    private final ArmorMaterial material;
    private final ArmorItem.Type type;

    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties.m_41503_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public ArmorItem.Type m_266204_() {
        return type;
    }

    public int m_40404_() {
        return material.m_7366_(type);
    }

    /**
     * Only armor points are given, under one UUID for every piece. The game adds toughness and
     * knockback resistance, with a UUID per armor type.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        return slot != type.m_266308_() ? ImmutableMultimap.of()
                : ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(ARMOR_MODIFIER, "Armor modifier", m_40404_(), AttributeModifier.Operation.ADDITION));
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        public EquipmentSlot m_266308_() {
            return slot;
        }
    }
}
