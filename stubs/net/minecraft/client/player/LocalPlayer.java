/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

/** The client's copy of the local player's ServerPlayer: shares its state and copies its position, rotation, health and death each client tick. */
public class LocalPlayer extends AbstractClientPlayer {
    public ClientPacketListener f_108617_;
    private ServerPlayer source;

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /** Mirrors the server's player (after a respawn a new object with the same profile). */
    public void syncFrom(ServerPlayer player) {
        source = player;
        shareStateWith(player);
        f_19790_ = player.f_19790_;
        f_19791_ = player.f_19791_;
        f_19792_ = player.f_19792_;
        f_19797_ = player.f_19797_;
        setPos(player.m_20185_(), player.m_20186_(), player.m_20189_());
        m_146922_(player.m_146908_());
        m_146926_(player.m_146909_());
        f_20885_ = player.f_20885_;
        setShiftKeyDown(player.m_6144_());
        m_21153_(player.m_21223_());
        dead = player.isDead();
    }

    /** The client knows its player by the server's entity id, as it knows every entity. */
    @Override
    public int m_19879_() {
        return source.m_19879_();
    }

    public GameType gameType() {
        return gameMode;
    }

    /** Asks the server to respawn this player (as the death screen's Respawn button does). */
    public void m_7583_() {
        // Respawns on the server at once; Minecraft only sends a respawn request packet.
        syncFrom(source.m_20194_().m_6846_().respawn(source));
    }

    public void m_6915_() {
        source.f_36096_.removed(source);
        source.f_36096_ = source.f_36095_;
        f_36096_ = f_36095_;
        Minecraft.m_91087_().m_91152_(null);
    }
}
