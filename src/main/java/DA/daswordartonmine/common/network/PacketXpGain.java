/*
 * Carries one int amount: encode writes it and the buffer constructor reads it back in the same
 * form. handle queues work that, on the client dist only, adds an XpGainEntry for the amount to
 * ClientSaoData.xpGains, then marks the packet handled.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketXpGain {
    private final int amount;

    public PacketXpGain(int amount) {
        this.amount = amount;
    }

    public PacketXpGain(FriendlyByteBuf buf) {
        this(buf.m_130242_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(amount);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // enqueueWork runs the update later on the main thread rather than on the network thread.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHandler.accept(amount)));
        ctx.setPacketHandled(true);
    }

    private static class ClientHandler {
        static void accept(int amount) {
            ClientSaoData.xpGains.add(new ClientSaoData.XpGainEntry(amount));
        }
    }
}
