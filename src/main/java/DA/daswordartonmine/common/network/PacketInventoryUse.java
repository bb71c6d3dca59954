/*
 * Carries one slot index from client to server and, on the server thread, uses the item in that
 * slot as if it were held in the main hand. The handler swaps the chosen stack into the slot
 * indexed by f_35977_ and calls m_41682_ on it with MAIN_HAND. It then writes the returned stack
 * back and, when the m_21211_ check allows, swaps the stacks back. The int is written by encode
 * and read by the buffer constructor in the same order.
 */
package DA.daswordartonmine.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class PacketInventoryUse {

    private final int slot;

    public PacketInventoryUse(int slot) {
        this.slot = slot;
    }

    public PacketInventoryUse(FriendlyByteBuf buf) {
        this.slot = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(slot);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            Inventory inv = player.m_150109_();
            // The index comes from the client, so values such as -1 or the list size are dropped
            // here before any list access.
            if (slot < 0 || slot >= inv.f_35974_.size()) return;

            ItemStack itemToUse = inv.f_35974_.get(slot);
            if (itemToUse.m_41619_()) return;

            int originalSlot = inv.f_35977_;
            int tempSlot = originalSlot;

            // The swap happens only when the requested slot differs from the hand slot; if they
            // match, the stack is already in place.
            if (slot != tempSlot) {
                ItemStack originalItem = inv.f_35974_.get(tempSlot);
                inv.f_35974_.set(tempSlot, itemToUse);
                inv.f_35974_.set(slot, originalItem);
            }

            ItemStack stackInHand = inv.f_35974_.get(tempSlot);
            InteractionResultHolder<ItemStack> result = stackInHand.m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);

            // The stack held by the result replaces the hand slot, so whatever the use call
            // returned is what the inventory keeps.
            inv.f_35974_.set(tempSlot, result.m_19095_());

            // The stacks are swapped back only when m_21211_ passes the m_41619_ check; otherwise
            // the used stack stays in the hand slot.
            if (slot != tempSlot && player.m_21211_().m_41619_()) {
                ItemStack usedItem = inv.f_35974_.get(tempSlot);
                ItemStack originalItem = inv.f_35974_.get(slot);
                inv.f_35974_.set(slot, usedItem);
                inv.f_35974_.set(tempSlot, originalItem);
            }

            // Reassigns the index read at the start, so it ends as it began even if the use call
            // changed it.
            inv.f_35977_ = originalSlot;
            inv.m_6596_();

            player.f_36095_.m_38946_();
            player.f_36096_.m_38946_();

        });
        ctx.setPacketHandled(true);
    }
}
