/*
 * Carries a client's answer (entity id, accept flag) about a dropped item. On the server the id is
 * looked up in the sender's level and must be an ItemEntity that fails the m_213877_ check and
 * lies within 6.0 of the player. If the answer is accepted and addToInventory succeeds, the
 * handler plays a sound, sends a copy of the item's stack to the client and calls m_146870_ on the
 * entity. Otherwise it sends an "Inventory full!" toast. A declined answer changes nothing.
 */
package DA.daswordartonmine.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class PacketLootResponse {

    private final int entityId;
    private final boolean accepted;

    public PacketLootResponse(int entityId, boolean accepted) {
        this.entityId = entityId;
        this.accepted = accepted;
    }

    public PacketLootResponse(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.accepted = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeBoolean(accepted);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            Entity entity = player.m_284548_().m_6815_(entityId);
            if (!(entity instanceof ItemEntity itemEntity)) return;
            if (itemEntity.m_213877_()) return;
            // The limit is inclusive: a distance of exactly 6.0 still passes.
            if (player.m_20270_(itemEntity) > 6.0D) return;

            if (accepted) {
                ItemStack stack = itemEntity.m_32055_();
                if (addToInventory(player, stack)) {
                    // Pitch is the difference of two m_188501_ draws, times 0.7, plus 1, times 2;
                    // equal draws give 2.0.
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, ((player.m_217043_().m_188501_() - player.m_217043_().m_188501_()) * 0.7F + 1.0F) * 2.0F);
                    // On success addToInventory changes only its own copy, so this copy still has
                    // the full count, and it is sent before m_146870_ is called on the entity.
                    NetworkHandler.sendRecentLootToClient(player, itemEntity.m_32055_().m_41777_());
                    itemEntity.m_146870_();
                } else {
                    NetworkHandler.sendToastToClient(player, "Inventory", "Inventory full!", "warning");
                }
            }
        });
        ctx.setPacketHandled(true);
    }
    /**
     * Works on a copy in two passes. First it tops up matching stacks (m_150942_) to
     * PacketInventoryMove.SAO_MAX_STACK. Then it places the rest into slots from m_36062_, in
     * parts no larger than that cap. For example, if an existing stack is 10 below the cap and 25
     * arrive, 10 top it up and 15 go to a new slot. The passed stack is changed only on failure.
     */
    private static boolean addToInventory(ServerPlayer player, ItemStack stack) {
        // With nothing to add, the result counts as success and the inventory is untouched.
        if (stack.m_41619_()) return true;
        Inventory inv = player.m_150109_();
        ItemStack remaining = stack.m_41777_();
        for (int i = 0; i < inv.f_35974_.size(); i++) {
            ItemStack existing = inv.f_35974_.get(i);
            if (existing.m_41619_()) continue;
            if (!ItemStack.m_150942_(existing, remaining)) continue;
            if (existing.m_41613_() >= PacketInventoryMove.SAO_MAX_STACK) continue;
            int move = Math.min(remaining.m_41613_(), PacketInventoryMove.SAO_MAX_STACK - existing.m_41613_());
            existing.m_41769_(move);
            remaining.m_41774_(move);
            if (remaining.m_41619_()) {
                inv.m_6596_();
                return true;
            }
        }
        while (!remaining.m_41619_()) {
            int free = inv.m_36062_();
            // A negative slot ends the loop. Parts already placed stay in the inventory, and the
            // source stack is cut to the leftover count, so the entity keeps only what did not
            // fit.
            if (free < 0) { stack.m_41764_(remaining.m_41613_()); return false; }
            ItemStack part = remaining.m_41777_();
            part.m_41764_(Math.min(remaining.m_41613_(), PacketInventoryMove.SAO_MAX_STACK));
            inv.f_35974_.set(free, part);
            remaining.m_41774_(part.m_41613_());
        }
        inv.m_6596_();
        return true;
    }
}
