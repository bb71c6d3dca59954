/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Villager> f_20492_ = null;
    public T m_20615_(Level a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public MobCategory m_20674_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Component m_20676_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float m_20678_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float m_20679_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public static ResourceLocation m_20613_(EntityType<?> a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
