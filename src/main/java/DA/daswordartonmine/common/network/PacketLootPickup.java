/*
 * Sends a loot pickup notice, an entity id with an item stack, to the client for display through
 * ClientSaoData. encode writes the id and then the stack, the buffer constructor reads them back
 * in that same order, and handle queues the display onto the main thread.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketLootPickup {

    private final int entityId;
    private final ItemStack stack;

    public PacketLootPickup(int entityId, ItemStack stack) {
        this.entityId = entityId;
        this.stack = stack.m_41777_();
    }

    public PacketLootPickup(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.stack = buf.m_130267_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.m_130055_(stack);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        // The work is queued rather than run inline, and only on the client dist, so ClientHandler
        // and its client-only references are loaded only there.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handle(this)));
        ctx.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static final class ClientHandler {
        private static void handle(PacketLootPickup msg) {
            ClientSaoData.showLootPickup(msg.entityId, msg.stack.m_41777_());
        }
    }
}
