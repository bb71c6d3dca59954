/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntity extends Entity {
    public float m_21223_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float m_21233_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_21153_(float a0) {
    }
    public void m_5634_(float a0) {
    }
    public boolean m_21224_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_142582_(Entity a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack m_21120_(InteractionHand a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack m_21205_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack m_21206_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack m_21211_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_21254_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Collection<MobEffectInstance> m_21220_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_21195_(MobEffect a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_6672_(InteractionHand a0) {
    }
    public RandomSource m_217043_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_7292_(MobEffectInstance a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public AttributeInstance m_21051_(Attribute a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_21011_(InteractionHand a0, boolean a1) {
    }
    public int m_21230_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ResourceLocation m_5743_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float f_20885_;
}
