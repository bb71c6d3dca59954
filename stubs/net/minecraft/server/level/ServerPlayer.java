/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    /** Stand-in: every packet the server sent to this player, decoded as its client would see it. */
    public final List<Object> packetsReceived = new ArrayList<>();
    /** Stand-in: the chat lines and action-bar messages this player was sent. */
    public final List<Component> chat = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();
    private BlockPos respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, m_20194_(), getPermissionLevel());
    }

    @Override
    protected int getPermissionLevel() {
        return m_20194_().getOperatorLevel(this);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public BlockPos m_8961_() {
        return respawnPosition;
    }

    public ResourceKey<Level> m_8963_() {
        return respawnDimension;
    }

    /** Sets the respawn point in the level the player is in, as a bed does. */
    public void setRespawnPosition(BlockPos pos) {
        respawnPosition = pos;
        respawnDimension = m_9236_().m_46472_();
    }

    /** Moves the player, into another level if needed (PlayerChangedDimensionEvent). */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = m_284548_();
        m_7678_(x, y, z, yRot, xRot);
        if (level == from) return;
        from.removeEntity(this);
        level.m_7967_(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
    }

    @Override
    public void m_213846_(Component message) {
        chat.add(message);
    }

    @Override
    public void m_5661_(Component message, boolean actionBarMessage) {
        (actionBarMessage ? actionBar : chat).add(message);
    }
}
