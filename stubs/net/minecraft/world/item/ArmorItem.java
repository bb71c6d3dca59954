/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties);
    }
    public ArmorItem.Type m_266204_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_40404_() {
        throw new UnsupportedOperationException("stand-in");
    }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS;
        public EquipmentSlot m_266308_() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
