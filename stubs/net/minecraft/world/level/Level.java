/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.level;

import net.minecraft.sounds.SoundEvent;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = null;
    public boolean f_46443_ = false;
    public RandomSource f_46441_;
    public ResourceKey<Level> m_46472_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public long m_46467_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public long m_46468_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockState m_8055_(BlockPos a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_46805_(BlockPos a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_6924_(Heightmap.Types a0, int a1, int a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Holder<Biome> m_204166_(BlockPos a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_5594_(Player a0, BlockPos a1, SoundEvent a2, SoundSource a3, float a4, float a5) {
    }
    public void m_6263_(Player a0, double a1, double a2, double a3, SoundEvent a4, SoundSource a5, float a6, float a7) {
    }
    public List<Entity> m_6249_(Entity a0, AABB a1, Predicate<? super Entity> a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public <T extends Entity> List<T> m_6443_(Class<T> a0, AABB a1, Predicate<? super T> a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_7967_(Entity a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Entity m_6815_(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_45786_(Entity a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_7462_() {
    }
    public MinecraftServer m_7654_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos m_220360_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
