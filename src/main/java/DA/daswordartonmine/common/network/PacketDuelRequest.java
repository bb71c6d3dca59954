/*
 * Tells a client who challenged it to a duel. The challenger name is written and read with a
 * 64-character limit. On the client, the name is stored and the pending flag is set in
 * ClientSaoData, and code that reads those fields handles any prompt.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketDuelRequest {
    private final String challengerName;

    public PacketDuelRequest(String challengerName) {
        this.challengerName = challengerName;
    }

    public PacketDuelRequest(FriendlyByteBuf buf) {
        // The read limit matches the write limit of 64, so the two must change together.
        this(buf.m_130136_(64));
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(challengerName, 64);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHandler.accept(challengerName)));
        ctx.setPacketHandled(true);
    }

    private static class ClientHandler {
        static void accept(String challengerName) {
            // A newer request overwrites the name stored by an older one.
            ClientSaoData.duelChallengerName = challengerName;
            ClientSaoData.duelRequestPending = true;
        }
    }
}
