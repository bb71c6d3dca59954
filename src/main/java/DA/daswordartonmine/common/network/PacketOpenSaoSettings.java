/*
 * Data-free packet whose arrival opens SaoOptionsScreen on the client. The screen open at that
 * moment becomes the new screen's parent.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.gui.SaoOptionsScreen;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketOpenSaoSettings {
    public PacketOpenSaoSettings() {
    }

    public PacketOpenSaoSettings(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> ClientHandler::open));
        ctx.setPacketHandled(true);
    }

    private static class ClientHandler {
        static void open() {
            Minecraft mc = Minecraft.m_91087_();
            // mc.f_91080_ is read before the new screen is set, so SaoOptionsScreen receives the
            // screen that was open when the packet arrived.
            mc.m_91152_(new SaoOptionsScreen(mc.f_91080_));
        }
    }
}
