/*
 * Sends one item stack to the client, which adds it to the recent loot list in ClientSaoData.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketRecentLoot {
    private final ItemStack stack;

    public PacketRecentLoot(ItemStack stack) {
        // Copies the stack, so later changes to the caller's stack do not alter what this packet
        // encodes. The decoding constructor copies the freshly read stack too.
        this.stack = stack.m_41777_();
    }

    public PacketRecentLoot(FriendlyByteBuf buf) {
        this(buf.m_130267_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130055_(stack);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHandler.accept(stack)));
        ctx.setPacketHandled(true);
    }

    private static class ClientHandler {
        static void accept(ItemStack stack) {
            ClientSaoData.addRecentLoot(stack);
        }
    }
}
