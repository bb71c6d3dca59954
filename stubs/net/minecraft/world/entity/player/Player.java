/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends LivingEntity {
    public FoodData m_36324_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemCooldowns m_36335_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Inventory m_150109_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Abilities m_150110_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_7500_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemEntity m_36176_(ItemStack a0, boolean a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_5661_(Component a0, boolean a1) {
    }
    public InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
}
