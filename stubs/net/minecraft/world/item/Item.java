/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public Item(Item.Properties a0) {
    }
    public ItemStack m_7968_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Component m_41466_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public InteractionResultHolder<ItemStack> m_7203_(Level a0, Player a1, InteractionHand a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_5812_(ItemStack a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_7373_(ItemStack a0, Level a1, List<Component> a2, TooltipFlag a3) {
    }
    public ItemStack m_5922_(ItemStack a0, Level a1, LivingEntity a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public UseAnim m_6164_(ItemStack a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_8105_(ItemStack a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public InteractionResult m_6225_(UseOnContext a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_6832_(ItemStack a0, ItemStack a1) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class Properties {
        public Properties() {
        }
        public Item.Properties m_41487_(int a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public Item.Properties m_41503_(int a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public Item.Properties m_41497_(Rarity a0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
