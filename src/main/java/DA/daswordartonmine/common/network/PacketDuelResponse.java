/*
 * Sends a player's acceptance or refusal of a duel to the server, with the challenger given by
 * name. The handler passes the sender, the name and the choice to DuelManager.handleDuelResponse
 * on the main thread. Both encode and decode bound the name at 64.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.server.DuelManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketDuelResponse {
    private final boolean accepted;
    private final String challengerName;

    public PacketDuelResponse(boolean accepted, String challengerName) {
        this.accepted = accepted;
        this.challengerName = challengerName;
    }

    public PacketDuelResponse(FriendlyByteBuf buf) {
        this.accepted = buf.readBoolean();
        this.challengerName = buf.m_130136_(64);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(accepted);
        buf.m_130072_(challengerName, 64);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sending player there is no one to answer for, so DuelManager is never
            // called.
            if (player == null) return;
            DuelManager.handleDuelResponse(player, challengerName, accepted);
        });
        ctx.get().setPacketHandled(true);
    }
}
