/*
 * Tells the client whether the entity with a given int id is active, by passing both values to
 * ClientSaoData.setImmortalObjectActive. The id and the flag are written as an int and then a
 * boolean, and read back in that order. Handling is queued on the main thread and runs only on the
 * client dist, and ClientHandler keeps the ClientSaoData reference out of the server-side path.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketImmortalStatus {
    private final int entityId;
    private final boolean active;

    public PacketImmortalStatus(int entityId, boolean active) {
        this.entityId = entityId;
        this.active = active;
    }

    public PacketImmortalStatus(FriendlyByteBuf buffer) {
        this.entityId = buffer.readInt();
        this.active = buffer.readBoolean();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeBoolean(this.active);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handle(this)));
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static final class ClientHandler {
        private static void handle(PacketImmortalStatus packet) {
            ClientSaoData.setImmortalObjectActive(packet.entityId, packet.active);
        }
    }
}
