/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack f_41583_ = null;
    public ItemStack(ItemLike a0) {
    }
    public ItemStack(ItemLike a0, int a1) {
    }
    public boolean m_41619_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_41613_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_41764_(int a0) {
    }
    public void m_41769_(int a0) {
    }
    public void m_41774_(int a0) {
    }
    public ItemStack m_41620_(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Item m_41720_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack m_41777_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_41614_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_41763_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_41773_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_41776_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_41741_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Component m_41786_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_41782_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public CompoundTag m_41783_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public CompoundTag m_41784_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_41751_(CompoundTag a0) {
    }
    public void m_41663_(Enchantment a0, int a1) {
    }
    public Multimap<Attribute,AttributeModifier> m_41638_(EquipmentSlot a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_150930_(Item a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static boolean m_150942_(ItemStack a0, ItemStack a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public InteractionResultHolder<ItemStack> m_41682_(Level a0, Player a1, InteractionHand a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getEnchantmentLevel(Enchantment a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
