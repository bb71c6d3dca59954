/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class Entity {
    public UUID m_20148_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Level m_9236_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 m_20182_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public AABB m_20191_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public EntityType<?> m_6095_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_146903_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_146904_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_146907_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double m_20185_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double m_20186_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double m_20189_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float m_20192_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float m_20205_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float m_20206_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float m_146908_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float m_146909_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_146922_(float a0) {
    }
    public void m_146926_(float a0) {
    }
    public void m_146870_() {
    }
    public boolean m_213877_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_6842_(boolean a0) {
    }
    public Component m_7755_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public MinecraftServer m_20194_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float m_20270_(Entity a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public double m_20280_(Entity a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_20310_(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_19879_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 m_146892_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 m_20154_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos m_20183_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_20146_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_6062_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_5833_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_6144_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_6084_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public DamageSources m_269291_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_20331_(boolean a0) {
    }
    public void m_20340_(boolean a0) {
    }
    public void m_6593_(Component a0) {
    }
    public void m_6021_(double a0, double a1, double a2) {
    }
    public void m_7678_(double a0, double a1, double a2, float a3, float a4) {
    }
    public boolean m_7307_(Entity a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_6469_(DamageSource a0, float a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public LivingEntity m_6688_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_213846_(Component a0) {
    }
    public CompoundTag getPersistentData() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void invalidateCaps() {
    }
    public void reviveCaps() {
    }
    public <T> LazyOptional<T> getCapability(Capability<T> a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    public int f_19797_;
}
