/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** The client's view of a dimension: entities, blocks, time and biomes are those of the server level of the same dimension, with the local player in place of its server copy. */
public class ClientLevel extends Level {
    private final MinecraftServer server;

    public ClientLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, true);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return server.getLevel(m_46472_());
    }

    private static Entity local(Entity entity) {
        var player = Minecraft.m_91087_().f_91074_;
        return player != null && entity != null && player.m_20148_().equals(entity.m_20148_()) ? player : entity;
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        // Unlike Minecraft, which searches the client's own entity store, this asks the server
        // level with no exclusion and no filter, so that `except` and `filter` are applied after
        // the swap and see the local player rather than its server copy.
        for (Entity entity : serverLevel().m_6249_(null, box, e -> true)) {
            Entity seen = local(entity);
            if (seen != except && filter.test(seen)) found.add(seen);
        }
        return found;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : m_6249_(null, box, type::isInstance))
            if (filter.test(type.cast(entity))) found.add(type.cast(entity));
        return found;
    }

    @Override
    public List<Entity> getAllEntities() {
        return serverLevel().getAllEntities().stream().map(ClientLevel::local).toList();
    }

    @Override
    public Entity m_6815_(int id) {
        return local(serverLevel().m_6815_(id));
    }

    @Override
    public long m_46467_() {
        return serverLevel().m_46467_();
    }

    @Override
    public long m_46468_() {
        return serverLevel().m_46468_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return serverLevel().m_8055_(pos);
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return serverLevel().m_204166_(pos);
    }
}
