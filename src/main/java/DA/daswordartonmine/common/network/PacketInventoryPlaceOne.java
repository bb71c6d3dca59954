/*
 * Moves a single item from one main inventory slot to another on the server, at a client's
 * request. Both slots must be in range and different, and the source must not be m_41619_. An
 * empty target gets a new stack taken from the source with its count set to 1. A target that
 * matches the source under m_150942_ and is below PacketInventoryMove.SAO_MAX_STACK gains one. Any
 * other target leaves both slots as they were, but the menu calls still run.
 */
package DA.daswordartonmine.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class PacketInventoryPlaceOne {
    private final int fromSlot;
    private final int toSlot;

    public PacketInventoryPlaceOne(int fromSlot, int toSlot) {
        this.fromSlot = fromSlot;
        this.toSlot = toSlot;
    }

    public PacketInventoryPlaceOne(FriendlyByteBuf buf) {
        this.fromSlot = buf.readInt();
        this.toSlot = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(fromSlot);
        buf.writeInt(toSlot);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            Inventory inv = player.m_150109_();
            // Equal slots are rejected because the same stack would then be read as both the
            // source and the target.
            if (!valid(fromSlot, inv) || !valid(toSlot, inv) || fromSlot == toSlot) return;
            ItemStack from = inv.f_35974_.get(fromSlot);
            ItemStack to = inv.f_35974_.get(toSlot);
            if (from.m_41619_()) return;
            if (to.m_41619_()) {
                ItemStack one = from.m_41777_();
                one.m_41764_(1);
                inv.f_35974_.set(toSlot, one);
                from.m_41774_(1);
                // The source slot is reset to ItemStack.f_41583_ when giving up one item leaves it
                // m_41619_, for example when the source held only a single item.
                if (from.m_41619_()) inv.f_35974_.set(fromSlot, ItemStack.f_41583_);
            } else if (ItemStack.m_150942_(from, to) && to.m_41613_() < PacketInventoryMove.SAO_MAX_STACK) {
                to.m_41769_(1);
                from.m_41774_(1);
                if (from.m_41619_()) inv.f_35974_.set(fromSlot, ItemStack.f_41583_);
            }
            inv.m_6596_();
            player.f_36095_.m_38946_();
            player.f_36096_.m_38946_();
        });
        ctx.setPacketHandled(true);
    }

    private static boolean valid(int slot, Inventory inv) {
        return slot >= 0 && slot < inv.f_35974_.size();
    }
}
