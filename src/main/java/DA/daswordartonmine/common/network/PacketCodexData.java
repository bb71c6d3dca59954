/*
 * Carries a compound tag of codex data to the client, writing and reading it as NBT. On receipt it
 * queues the work for the main thread. Only on the client dist does the queued work pass the tag
 * to ClientCodexData.receive.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientCodexData;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketCodexData {
    private final CompoundTag data;

    public PacketCodexData(CompoundTag data) {
        this.data = data;
    }

    public PacketCodexData(FriendlyByteBuf buf) {
        this(buf.m_130260_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130079_(data);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHandler.accept(data)));
        // The packet is marked handled at once, while the queued work runs later.
        ctx.setPacketHandled(true);
    }

    /**
     * A separate nested class keeps the client-only reference inside code that runs only on the
     * client dist.
     */
    private static class ClientHandler {
        static void accept(CompoundTag data) {
            ClientCodexData.receive(data);
        }
    }
}
