/*
 * Handles a client request to buy or sell an amount of a catalog item through a merchant. Both
 * constructors clamp the amount to 1–64, so decoded values such as 0 or 500 become 1 or 64. On the
 * server the handler checks two config flags, merchant proximity and the catalog entry, then
 * passes the capability to buyItem or sellItem. Buying takes Col first and then gives items.
 * Selling counts, then removes from the first 36 slots and adds Col. Each path that goes past the
 * price check syncs the capability and messages the player.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.economy.SaoMerchantManager;
import DA.daswordartonmine.common.economy.ShopCatalog;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class PacketMerchantAction {

    private final ResourceLocation itemId;
    private final boolean buy;
    private final int amount;
    public PacketMerchantAction(ResourceLocation itemId, boolean buy, int amount) {
        this.itemId = itemId;
        this.buy = buy;
        this.amount = Math.max(1, Math.min(64, amount));
    }

    public PacketMerchantAction(FriendlyByteBuf buf) {
        this.itemId = buf.m_130281_();
        this.buy    = buf.readBoolean();
        this.amount = Math.max(1, Math.min(64, buf.m_130242_()));
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(this.itemId);
        buf.writeBoolean(this.buy);
        buf.m_130130_(this.amount);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // The sender is read before queuing, and the null check runs inside the task.
        ServerPlayer player = ctx.getSender();
        ctx.enqueueWork(() -> {
            if (player == null) return;
            if (!SaoConfig.ENABLE_COL_ECONOMY.get()) return;
            if (!SaoConfig.ENABLE_VILLAGE_MERCHANT.get()) return;
            if (!SaoMerchantManager.isPlayerNearMerchant(player)) {
                player.m_5661_(Component.m_237115_("message.daswordartonmine.merchant_too_far"), true);
                return;
            }
            ShopCatalog.Entry entry = ShopCatalog.find(this.itemId);
            // An unknown id or an entry without an item is ignored without a message.
            if (entry == null || entry.item() == null)
                return;
            player.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> {
                if (this.buy) {
                    buyItem(player, cap, entry, this.amount);
                } else {
                    sellItem(player, cap, entry, this.amount);
                }
            });
        });
        ctx.setPacketHandled(true);
    }

    private static void buyItem(ServerPlayer player, SaoPlayerCapability.SaoPlayerData cap, ShopCatalog.Entry entry, int amount) {
        if (entry.buyPrice() <= 0) return;
        // The multiply is done in long so large prices cannot overflow int; 50,000,000 × 64 is 3.2
        // billion, which is above the int maximum.
        long totalPrice = (long) entry.buyPrice() * amount;
        // When spendCol returns false no items are given, but the client is still synced.
        if (!cap.spendCol(totalPrice)) {
            player.m_5661_(Component.m_237110_("message.daswordartonmine.not_enough_col", totalPrice), true);
            cap.syncToClient(player);
            return;
        }
        // Items are handed out only after payment has gone through.
        giveItem(player, entry.item(), amount);
        cap.syncToClient(player);
        player.m_5661_(Component.m_237110_("message.daswordartonmine.bought_item", amount,
                entry.item().m_7968_().m_41786_(), totalPrice), true);
    }
    private static void sellItem(ServerPlayer player, SaoPlayerCapability.SaoPlayerData cap, ShopCatalog.Entry entry, int amount) {
        if (entry.sellPrice() <= 0) return;
        // Counting first means removal only runs when the first 36 slots hold at least the amount,
        // so it always takes exactly that many.
        int available = countInMainInventory(player.m_150109_(), entry.item());
        if (available < amount) {
            player.m_5661_(Component.m_237110_("message.daswordartonmine.not_enough_items", amount), true);
            return;
        }
        removeFromMainInventory(player.m_150109_(), entry.item(), amount);
        // Col is credited only after the items have been taken.
        long earned = (long) entry.sellPrice() * amount;
        cap.addCol(earned);
        cap.syncToClient(player);
        player.m_5661_(Component.m_237110_("message.daswordartonmine.sold_item", amount,
                entry.item().m_7968_().m_41786_(), earned), true);
    }
    private static int countInMainInventory(Inventory inventory, Item item) {
        int count = 0;
        // Scans only indices below 36, or fewer if m_6643_ reports fewer slots.
        int mainEnd = Math.min(36, inventory.m_6643_());
        for (int i = 0; i < mainEnd; i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_150930_(item))
                count += stack.m_41613_();
        }
        return count;
    }
    private static void removeFromMainInventory(Inventory inventory, Item item, int amount) {
        int remaining = amount;
        int mainEnd = Math.min(36, inventory.m_6643_());
        // Drains matches from the lowest index and stops once the amount is met; with 10 in slot
        // 0, 20 in slot 5 and an amount of 25, slot 0 is emptied and slot 5 keeps 5.
        for (int i = 0; i < mainEnd && remaining > 0; i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_150930_(item)) {
                int take = Math.min(remaining, stack.m_41613_());
                stack.m_41774_(take);
                remaining -= take;
            }
        }
        inventory.m_6596_();
    }
    /**
     * Splits the amount into stacks of at most m_41741_, floored at 1; 40 with a maximum of 16
     * gives 16, 16, 8. Each stack goes to m_36054_, and any non-empty remainder is passed to
     * m_36176_ with false.
     */
    private static void giveItem(ServerPlayer player, Item item, int amount) {
        int maxStack = Math.max(1, item.m_7968_().m_41741_());
        int remaining = amount;
        while (remaining > 0) {
            int count = Math.min(maxStack, remaining);
            ItemStack stack = new ItemStack(item, count);
            player.m_150109_().m_36054_(stack);
            if (!stack.m_41619_()) {
                player.m_36176_(stack, false);
            }
            remaining -= count;
        }
    }
}
