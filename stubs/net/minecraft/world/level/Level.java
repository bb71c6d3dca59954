/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** A flat world: grass at y = 63, stone below, air above, and the blocks set in it; entities kept in a list and ticked in order. */
public class Level implements BlockGetter {
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "dimension"));
    public static final ResourceKey<Registry<Biome>> BIOME = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "worldgen/biome"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(DIMENSION, new ResourceLocation("minecraft", "overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(DIMENSION, new ResourceLocation("minecraft", "the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(DIMENSION, new ResourceLocation("minecraft", "the_end"));
    public static final int SURFACE_Y = 64;

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private long gameTime, dayTime;
    private ResourceLocation biome = new ResourceLocation("minecraft", "plains");

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities.values()))
            if (!entity.m_213877_() && entity.m_9236_() == this) entity.tick();
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public BlockState m_8055_(BlockPos pos) {
        if (blocks.containsKey(pos)) return blocks.get(pos);
        int y = pos.m_123342_();
        return y >= SURFACE_Y ? BlockState.AIR : y == SURFACE_Y - 1 ? BlockState.GRASS : BlockState.STONE;
    }

    /**
     * In this stub the state is always stored and true returned, with no build-height check and no
     * neighbour updates, unlike Minecraft.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    /** Whether the box overlaps no block but air (every other block is a full cube here). */
    public boolean m_45756_(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
                    if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return false;
        return true;
    }

    /**
     * Every position counts as loaded in this stub, unlike Minecraft, which checks whether the
     * chunk is loaded.
     */
    public boolean m_46805_(BlockPos pos) {
        return true;
    }

    /**
     * The height is always 64 here, whatever the heightmap type and even over blocks set above the
     * surface, unlike Minecraft, which reads the column's heightmap.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        return SURFACE_Y;
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        ResourceKey<Biome> key = ResourceKey.create(BIOME, biome);
        return () -> Optional.of(key);
    }

    public void setBiome(ResourceLocation biome) {
        this.biome = biome;
    }

    /**
     * Sounds are dropped in this stub, while Minecraft plays them or sends them to nearby players.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities.values())
            if (entity != except && !entity.m_213877_() && entity.m_20191_().intersects(box) && filter.test(entity)) found.add(entity);
        return found;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values())
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().intersects(box) && filter.test(type.cast(entity)))
                found.add(type.cast(entity));
        return found;
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities.values());
    }

    /** Adds the entity after EntityJoinLevelEvent (which may cancel it). */
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.m_19879_(), entity);
    }

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    public boolean m_45786_(Entity entity) {
        return true;
    }

    public void m_7462_() {
    }

    /**
     * There is no server in this stub, so callers get null even for a server-side level, unlike
     * Minecraft.
     */
    public MinecraftServer m_7654_() {
        return null;
    }

    public BlockPos m_220360_() {
        return new BlockPos(0, SURFACE_Y, 0);
    }
}
