/*
 * Lets a client ask the server to move an item between a main inventory slot and one of five
 * equipment targets: 0 to 3 are the armor pieces from head to feet, and 4 is the shield slot. A
 * non-negative inventorySlot equips by swapping with that slot, and a negative one unequips into a
 * free slot. Both paths check the item and report the result through NetworkHandler toasts. handle
 * then makes the same three calls on the inventory and on both of the player's menus.
 */
package DA.daswordartonmine.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.network.NetworkEvent;

public class PacketEquipmentAction {
    private final int target;
    private final int inventorySlot;

    public PacketEquipmentAction(int target, int inventorySlot) {
        this.target = target;
        this.inventorySlot = inventorySlot;
    }

    public PacketEquipmentAction(FriendlyByteBuf buf) {
        this.target = buf.readInt();
        this.inventorySlot = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(target);
        buf.writeInt(inventorySlot);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // This check runs before either helper. It limits unequipToInventory to targets 0 to
            // 4, so armorIndexForTarget never yields -1 there, even though that method indexes
            // with the result unchecked.
            if (target < 0 || target > 4) return;
            Inventory inv = player.m_150109_();
            if (inventorySlot >= 0) {
                equipFromInventory(player, inv, target, inventorySlot);
            } else {
                unequipToInventory(player, inv, target);
            }
            // These calls run after either helper, even when the helper returned early without
            // changing anything.
            inv.m_6596_();
            player.f_36095_.m_38946_();
            player.f_36096_.m_38946_();
        });
        ctx.setPacketHandled(true);
    }

    private static void equipFromInventory(ServerPlayer player, Inventory inv, int target, int inventorySlot) {
        // The upper bound is checked here because handle only ensures the slot is non-negative,
        // and the value comes from the client.
        if (inventorySlot < 0 || inventorySlot >= inv.f_35974_.size()) return;
        ItemStack fromInventory = inv.f_35974_.get(inventorySlot);
        if (fromInventory.m_41619_()) return;
        // An item of the wrong kind gets a warning toast, while an m_41619_ stack already returned
        // with no message on the line above.
        if (!canEquipToTarget(target, fromInventory)) {
            NetworkHandler.sendToastToClient(player, "Equipment", "This item cannot be equipped here.", "warning");
            return;
        }
        // The swap puts whatever was in the shield slot, possibly an m_41619_ stack, back into the
        // inventory slot the shield came from, so nothing is discarded. For example, equipping a
        // shield from slot 5 while another is held moves the old one into slot 5.
        if (target == 4) {
            ItemStack current = inv.f_35976_.get(0);
            inv.f_35976_.set(0, fromInventory);
            inv.f_35974_.set(inventorySlot, current);
            NetworkHandler.sendToastToClient(player, "Equipment", "Shield equipped.", "success");
            return;
        }
        int armorIndex = armorIndexForTarget(target);
        if (armorIndex < 0) return;
        ItemStack current = inv.f_35975_.get(armorIndex);
        inv.f_35975_.set(armorIndex, fromInventory);
        inv.f_35974_.set(inventorySlot, current);
        NetworkHandler.sendToastToClient(player, "Equipment", "Armor equipped.", "success");
    }

    private static void unequipToInventory(ServerPlayer player, Inventory inv, int target) {
        ItemStack equipped = target == 4 ? inv.f_35976_.get(0) : inv.f_35975_.get(armorIndexForTarget(target));
        if (equipped.m_41619_()) return;
        // A negative result from m_36062_ is treated as no free slot, so the item stays equipped
        // and the player gets a warning.
        int freeSlot = inv.m_36062_();
        if (freeSlot < 0) {
            NetworkHandler.sendToastToClient(player, "Equipment", "Inventory full.", "warning");
            return;
        }
        // The stack is written to the free slot first, and only then is its equipment slot set to
        // ItemStack.f_41583_.
        inv.f_35974_.set(freeSlot, equipped);
        if (target == 4) {
            inv.f_35976_.set(0, ItemStack.f_41583_);
        } else {
            inv.f_35975_.set(armorIndexForTarget(target), ItemStack.f_41583_);
        }
        NetworkHandler.sendToastToClient(player, "Equipment", "Item removed.", "success");
    }

    // Targets 0-3 are head to feet; the armor list is stored feet first.
    private static int armorIndexForTarget(int target) {
        return switch (target) {
            case 0 -> 3;
            case 1 -> 2;
            case 2 -> 1;
            case 3 -> 0;
            default -> -1;
        };
    }

    /**
     * An m_41619_ stack never qualifies. Target 4 accepts only a ShieldItem, and targets 0 to 3
     * accept only an ArmorItem whose type is, in order, HELMET, CHESTPLATE, LEGGINGS or BOOTS.
     */
    private static boolean canEquipToTarget(int target, ItemStack stack) {
        if (stack.m_41619_()) return false;
        if (target == 4) {
            return stack.m_41720_() instanceof ShieldItem;
        }
        if (!(stack.m_41720_() instanceof ArmorItem armor)) return false;
        return switch (target) {
            case 0 -> armor.m_266204_() == ArmorItem.Type.HELMET;
            case 1 -> armor.m_266204_() == ArmorItem.Type.CHESTPLATE;
            case 2 -> armor.m_266204_() == ArmorItem.Type.LEGGINGS;
            case 3 -> armor.m_266204_() == ArmorItem.Type.BOOTS;
            default -> false;
        };
    }
}
