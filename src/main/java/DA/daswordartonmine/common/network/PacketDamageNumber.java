/*
 * Sends a world position, a damage amount and a critical flag to the client, which adds one
 * ClientSaoData.DamageNumberEntry to ClientSaoData.damageNumbers for each packet. The buffer
 * constructor reads three doubles, a float and a boolean in exactly the order encode writes them,
 * so changing the order on one side only shifts every field after it.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketDamageNumber {
    private final double x;
    private final double y;
    private final double z;
    private final float damage;
    private final boolean critical;

    public PacketDamageNumber(double x, double y, double z, float damage, boolean critical) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.damage = damage;
        this.critical = critical;
    }

    public PacketDamageNumber(FriendlyByteBuf buffer) {
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.damage = buffer.readFloat();
        this.critical = buffer.readBoolean();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        buffer.writeFloat(this.damage);
        buffer.writeBoolean(this.critical);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work is queued onto the main thread and then limited to the client dist, so on a
        // server this does nothing. The nested supplier keeps ClientHandler from being loaded
        // there.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handle(this)));
        context.setPacketHandled(true);
    }

    /**
     * ClientHandler holds the only reference to ClientSaoData, so that client-side class is
     * reached only from inside the client-gated call.
     */
    @OnlyIn(Dist.CLIENT)
    private static final class ClientHandler {
        private static void handle(PacketDamageNumber packet) {
            ClientSaoData.damageNumbers.add(new ClientSaoData.DamageNumberEntry(
                    packet.x, packet.y, packet.z, packet.damage, packet.critical
            ));
        }
    }
}
