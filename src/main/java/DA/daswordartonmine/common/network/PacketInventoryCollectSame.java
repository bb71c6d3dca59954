/*
 * Takes one slot index from the sender and, on the server, pulls stacks from every other slot of
 * the sender's f_35974_ list into that slot, as long as m_150942_ accepts the pair, until it
 * reaches PacketInventoryMove.SAO_MAX_STACK. The int is written by encode and read back by the
 * buffer constructor. After the sweep, the inventory and both player menus are notified.
 */
package DA.daswordartonmine.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class PacketInventoryCollectSame {
    private final int targetSlot;

    public PacketInventoryCollectSame(int targetSlot) {
        this.targetSlot = targetSlot;
    }

    public PacketInventoryCollectSame(FriendlyByteBuf buf) {
        this.targetSlot = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(targetSlot);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            Inventory inv = player.m_150109_();
            // Out-of-range indices from the packet are dropped rather than thrown on.
            if (targetSlot < 0 || targetSlot >= inv.f_35974_.size()) return;
            ItemStack target = inv.f_35974_.get(targetSlot);
            if (target.m_41619_()) return;
            for (int i = 0; i < inv.f_35974_.size(); i++) {
                if (i == targetSlot) continue;
                // Stops once the target reaches the cap, so later slots keep their stacks.
                if (target.m_41613_() >= PacketInventoryMove.SAO_MAX_STACK) break;
                ItemStack other = inv.f_35974_.get(i);
                if (!other.m_41619_() && ItemStack.m_150942_(target, other)) {
                    // For example, target 1000 and other 50 gives move = min(50, 1028 - 1000) =
                    // 28, leaving 22 behind.
                    int move = Math.min(other.m_41613_(), PacketInventoryMove.SAO_MAX_STACK - target.m_41613_());
                    if (move > 0) {
                        target.m_41769_(move);
                        other.m_41774_(move);
                        // An emptied source slot is reset to ItemStack.f_41583_.
                        if (other.m_41619_()) inv.f_35974_.set(i, ItemStack.f_41583_);
                    }
                }
            }
            inv.m_6596_();
            player.f_36095_.m_38946_();
            player.f_36096_.m_38946_();
        });
        // This is set at once, while the queued work runs later.
        ctx.setPacketHandled(true);
    }
}
