/*
 * Sends inventory packets through NetworkHandler.sendToServer and checks the server player's slots
 * and the last toast in ClientSaoData. Each test gets its own TestGame with one player, and slots
 * is that player's inventory list, which put writes into directly. Toasts are read from the end of
 * the list, so each toast check must come right after the packet it tests.
 */
package DA.daswordartonmine.common.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.common.item.ModItems;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

import org.junit.jupiter.api.Test;

class InventoryPacketsTest {
    /**
     * A minimal armour material, used only to build the helmet ArmorItem for the equip test; each
     * method returns a fixed value.
     */
    private static final ArmorMaterial CLOTH = new ArmorMaterial() {
        public int m_266425_(ArmorItem.Type type) { return 50; }
        public int m_7366_(ArmorItem.Type type) { return 1; }
        public int m_6646_() { return 0; }
        public SoundEvent m_7344_() { return null; }
        public Ingredient m_6230_() { return null; }
        public String m_6082_() { return "cloth"; }
        public float m_6651_() { return 0; }
        public float m_6649_() { return 0; }
    };

    /**
     * These are instance fields and JUnit makes a new instance for each test by default, so every
     * test starts with its own game and player.
     */
    private final TestGame game = new TestGame("Sorter");
    private final ServerPlayer player = game.player("Sorter");
    /**
     * slots is the live list, so put and the assertions see every change a packet makes.
     */
    private final NonNullList<ItemStack> slots = player.m_150109_().f_35974_;

    private ItemStack put(int slot, Item item, int count) {
        // put returns the stack as stored, so a test can later assertSame it after it has moved.
        slots.set(slot, new ItemStack(item, count));
        return slots.get(slot);
    }

    private static String lastToast() {
        // Reads the newest toast; with no toast sent, get(-1) throws.
        ClientSaoData.ToastEntry toast = ClientSaoData.toasts.get(ClientSaoData.toasts.size() - 1);
        // Joins message and type with a space, e.g. "Armor equipped. success".
        return toast.message + " " + toast.type;
    }

    @Test
    void armourIsEquippedOnlyInItsOwnSlotAndUnequipped() {
        ItemStack helmet = put(9, new ArmorItem(CLOTH, ArmorItem.Type.HELMET, new Item.Properties()), 1);
        // PacketEquipmentAction(1, 9) refuses the helmet in inventory slot 9 with a warning, while
        // (0, 9) puts that same object in the HEAD slot.
        NetworkHandler.sendToServer(new PacketEquipmentAction(1, 9));
        assertEquals("This item cannot be equipped here. warning", lastToast());
        NetworkHandler.sendToServer(new PacketEquipmentAction(0, 9));
        assertSame(helmet, player.getItemBySlot(EquipmentSlot.HEAD));
        assertEquals("Armor equipped. success", lastToast());
        // A second argument of -1 takes the helmet off, and the same object ends up in inventory
        // slot 0.
        NetworkHandler.sendToServer(new PacketEquipmentAction(0, -1));
        assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).m_41619_());
        assertSame(helmet, slots.get(0));
        assertEquals("Item removed. success", lastToast());
    }

    @Test
    void foodUsedFromAnotherSlotIsEatenToTheEnd() {
        player.m_21153_(4);
        put(9, ModItems.BENTO.get(), 2);
        // Food used from slot 9 rather than the hand still finishes after 20 ticks: health 4 + 8 =
        // 12.
        NetworkHandler.sendToServer(new PacketInventoryUse(9));
        game.tick(20);
        assertEquals(12, player.m_21223_());
    }

    @Test
    void stacksMergeUpTo1028() {
        put(0, Items.f_42583_, 1000);
        put(1, Items.f_42583_, 100);
        // Moving 100 onto 1000 fills slot 0 to 1028 and leaves 1100 − 1028 = 72 in slot 1.
        NetworkHandler.sendToServer(new PacketInventoryMove(1, 0));
        assertEquals(1028, slots.get(0).m_41613_());
        assertEquals(72, slots.get(1).m_41613_());
        // Placing one onto a stack already at 1028 changes nothing.
        NetworkHandler.sendToServer(new PacketInventoryPlaceOne(1, 0));
        assertEquals(72, slots.get(1).m_41613_());
        // Moving 72 onto a stack at 1028 cannot merge, so the two stacks swap: slot 0 holds 72,
        // slot 1 holds 1028.
        NetworkHandler.sendToServer(new PacketInventoryMove(1, 0));
        assertEquals(72, slots.get(0).m_41613_());
        assertEquals(1028, slots.get(1).m_41613_());

        put(5, Items.f_42583_, 30);
        // Collecting into slot 0 takes 956 from slot 1 (72 + 956 = 1028, 1028 − 956 = 72); slot 0
        // is then full, so slot 5 keeps its 30.
        NetworkHandler.sendToServer(new PacketInventoryCollectSame(0));
        assertEquals(1028, slots.get(0).m_41613_());
        assertEquals(72, slots.get(1).m_41613_());
        assertEquals(30, slots.get(5).m_41613_());
    }
}
