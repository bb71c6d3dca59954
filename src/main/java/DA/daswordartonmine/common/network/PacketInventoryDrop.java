/*
 * Lets a client ask the server to take items from one of its main inventory slots and pass them to
 * the player's m_36176_ call. The slot and the amount arrive as two ints. The handler checks the
 * slot range, clamps the amount, and applies m_41620_ to the slot's stack. Afterwards it makes the
 * same inventory and menu calls as the other inventory packets.
 */
package DA.daswordartonmine.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class PacketInventoryDrop {
    private final int slot;
    private final int amount;

    public PacketInventoryDrop(int slot, int amount) {
        this.slot = slot;
        this.amount = amount;
    }

    public PacketInventoryDrop(FriendlyByteBuf buf) {
        this.slot = buf.readInt();
        this.amount = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(slot);
        buf.writeInt(amount);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            Inventory inv = player.m_150109_();
            // Both bounds matter here because the slot index comes straight from the client.
            if (slot < 0 || slot >= inv.f_35974_.size()) return;
            ItemStack stack = inv.f_35974_.get(slot);
            if (stack.m_41619_()) return;
            // The count is clamped to at least 1 and at most the stack's m_41613_. With 10 items,
            // an amount of 0 or less gives 1, 4 gives 4, and 50 gives 10.
            int count = Math.max(1, Math.min(amount, stack.m_41613_()));
            ItemStack dropped = stack.m_41620_(count);
            // The slot is reset to ItemStack.f_41583_ when the stack is left m_41619_ after
            // m_41620_.
            if (stack.m_41619_()) inv.f_35974_.set(slot, ItemStack.f_41583_);
            player.m_36176_(dropped, false);
            inv.m_6596_();
            player.f_36095_.m_38946_();
            player.f_36096_.m_38946_();
        });
        ctx.setPacketHandled(true);
    }
}
