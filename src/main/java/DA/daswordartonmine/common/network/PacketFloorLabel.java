/*
 * Sends a text label to the client, where it replaces ClientFloorData.label, and does nothing on
 * the server dist. The constructor cuts any label longer than 256 characters, and the buffer
 * constructor goes through it, so the label never exceeds the 256 bound that encode and decode
 * both pass.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientFloorData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketFloorLabel {
    private final String label;

    public PacketFloorLabel(String label) {
        this.label = label.length() > 256 ? label.substring(0, 256) : label;
    }

    public PacketFloorLabel(FriendlyByteBuf buf) {
        this(buf.m_130136_(256));
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(label, 256);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHandler.accept(label)));
        ctx.setPacketHandled(true);
    }

    private static class ClientHandler {
        static void accept(String label) {
            ClientFloorData.label = label;
        }
    }
}
