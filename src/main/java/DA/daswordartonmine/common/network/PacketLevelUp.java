/*
 * Sends a new level to the client. On the client, the level is stored and the level-up animation
 * timer is started at 100.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketLevelUp {
    private final int newLevel;

    public PacketLevelUp(int newLevel) {
        this.newLevel = newLevel;
    }

    public PacketLevelUp(FriendlyByteBuf buf) {
        // Reads the single int in the same form encode writes it; the two calls must stay paired.
        this(buf.m_130242_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(newLevel);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHandler.accept(newLevel)));
        ctx.setPacketHandled(true);
    }

    private static class ClientHandler {
        static void accept(int newLevel) {
            ClientSaoData.levelUpNewLevel = newLevel;
            // Each packet resets the timer to 100, so a second level-up before the first animation
            // ends restarts it with the newer level.
            ClientSaoData.levelUpAnimTimer = 100;
        }
    }
}
