/*
 * Sends an int speed tier from client to server, where it is stored with setSpeedTier on the
 * sender's capability and synced back. The value is passed on as received; any limits depend on
 * setSpeedTier.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketSetSpeedTier {

    private final int tier;

    public PacketSetSpeedTier(int tier) {
        this.tier = tier;
    }

    public PacketSetSpeedTier(FriendlyByteBuf b) {
        this.tier = b.readInt();
    }

    public void encode(FriendlyByteBuf b) {
        b.writeInt(this.tier);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The context is fetched again from the supplier inside the queued task.
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;
            p.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(c -> {
                c.setSpeedTier(this.tier);
                c.syncToClient(p);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
