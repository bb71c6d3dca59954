/*
 * Sends a toast's title, message and type to the client, which appends a ToastEntry to
 * ClientSaoData.toasts. The fields are written in title, message, type order with limits of 256,
 * 1024 and 32 characters.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketSaoToast {
    private final String title;
    private final String message;
    private final String type;

    public PacketSaoToast(String title, String message, String type) {
        this.title = title;
        this.message = message;
        this.type = type;
    }

    public PacketSaoToast(FriendlyByteBuf buf) {
        // Reads in encode's order with the same limits. Reordering either side would swap fields
        // on arrival.
        this(buf.m_130136_(256), buf.m_130136_(1024), buf.m_130136_(32));
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(title, 256);
        buf.m_130072_(message, 1024);
        buf.m_130072_(type, 32);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHandler.accept(this)));
        ctx.setPacketHandled(true);
    }

    private static class ClientHandler {
        static void accept(PacketSaoToast p) {
            ClientSaoData.toasts.add(new ClientSaoData.ToastEntry(p.title, p.message, p.type));
        }
    }
}
