/*
 * Carries no data. Its arrival makes the client open SaoMerchantScreen on the main thread.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.gui.SaoMerchantScreen;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketOpenMerchant {
    public PacketOpenMerchant() {
    }

    /**
     * Reads nothing, matching encode, which writes nothing.
     */
    public PacketOpenMerchant(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // The supplier runs only on the client dist, so the screen class is referenced only there.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> ClientHandler::open));
        ctx.setPacketHandled(true);
    }

    private static class ClientHandler {
        static void open() {
            // Replaces whatever screen is open at that moment.
            Minecraft.m_91087_().m_91152_(new SaoMerchantScreen());
        }
    }
}
