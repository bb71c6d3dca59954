/*
 * Checks how loot reaches the player when auto-pickup is off. A killed boar's worn item goes to
 * its killer straight away. Any other dropped item stays on the ground until the player sneaks,
 * and then the client shows a Take/Leave prompt. answer presses one of the prompt's buttons by its
 * translated label and ticks so the server can act on the choice. Taking an item sends one
 * PacketRecentLoot, which the client records. A take into a full inventory shows an "Inventory
 * full!" toast and leaves the rest on the ground.
 */
package DA.daswordartonmine.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.gui.LootPickupScreen;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.entity.SaoMobEntity;
import DA.daswordartonmine.common.item.ModItems;
import DA.daswordartonmine.common.network.PacketRecentLoot;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class LootPickupHandlerTest {

    private static ItemEntity drop(ServerPlayer player, ItemStack stack) {
        // The item spawns at the player's own position, within pickup range at once.
        ItemEntity item = new ItemEntity(player.m_284548_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
        player.m_284548_().m_7967_(item);
        return item;
    }

    /** Answers the client's loot prompt with its Take or Leave button. */
    private static void answer(TestGame game, String button) {
        LootPickupScreen prompt = assertInstanceOf(LootPickupScreen.class, Minecraft.m_91087_().f_91080_);
        String label = Component.m_237115_("gui.sao.loot_pickup." + button).getString();
        // Finding the button by its translated label, not by its position, keeps this working if
        // the order of the buttons changes.
        prompt.children().stream().map(Button.class::cast).filter(b -> b.getMessage().getString().equals(label))
                .findFirst().orElseThrow().onPress();
        // The prompt closes as soon as a button is pressed; the tick that follows lets the server
        // act on the answer.
        assertNull(Minecraft.m_91087_().f_91080_);
        game.tick(1);
    }

    @Test
    void killDropsAreTakenAndOtherLootAsksWhenSneaking() {
        TestGame game = new TestGame("Looter");
        SaoConfig.AUTO_PICKUP_DROPPED_ITEMS.set(false);
        ServerPlayer looter = game.player("Looter");
        Inventory inventory = looter.m_150109_();
        ServerLevel level = looter.m_284548_();
        SaoMobEntity boar = ModEntities.WILD_BOAR.get().m_20615_(level);
        boar.setPos(looter.m_20185_(), looter.m_20186_(), looter.m_20189_());
        boar.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.DARK_LEATHER.get()));
        level.m_7967_(boar);
        // 1000 damage kills the boar, and its head item drops to the killer with no prompt even
        // though auto-pickup is off.
        boar.m_6469_(looter.m_269291_().m_269075_(looter), 1000f);
        game.tick(1);
        assertTrue(inventory.contains(ModItems.DARK_LEATHER.get()));

        ItemEntity left = drop(looter, new ItemStack(Items.f_42401_, 3));
        game.tick(2);
        // Without sneaking, no prompt opens and the item stays where it fell.
        assertFalse(left.m_213877_());
        assertNull(Minecraft.m_91087_().f_91080_);
        looter.setShiftKeyDown(true);
        game.tick(1);
        answer(game, "leave");
        assertFalse(left.m_213877_());
        assertFalse(inventory.contains(Items.f_42401_));

        // The player is still sneaking, so this drop opens the prompt at once.
        ItemEntity taken = drop(looter, new ItemStack(Items.f_42500_, 2));
        game.tick(1);
        answer(game, "take");
        assertTrue(taken.m_213877_());
        assertTrue(inventory.contains(Items.f_42500_));
        // Only the taken item sends a recent-loot packet; the one that was left sent none.
        assertEquals(1, game.packets("Looter", PacketRecentLoot.class).size());
        assertEquals(Items.f_42500_, ClientSaoData.recentLoots.get(0).m_41720_());

        // Every slot is filled with oversized stacks, and slot 0 holds 1026 of the item about to
        // drop.
        for (int slot = 0; slot < inventory.f_35974_.size(); slot++) inventory.f_35974_.set(slot, new ItemStack(Items.f_42500_, 1028));
        inventory.f_35974_.set(0, new ItemStack(Items.f_42401_, 1026));
        ItemEntity tooMuch = drop(looter, new ItemStack(Items.f_42401_, 5));
        game.tick(1);
        answer(game, "take");
        assertEquals("Inventory full!", ClientSaoData.toasts.get(ClientSaoData.toasts.size() - 1).message);
        assertFalse(tooMuch.m_213877_());
        // Slot 0 and the ground stack add up to 1026 + 5 = 1031, written as 1028 + 3, so the
        // partial take neither loses nor copies an item.
        assertEquals(1028 + 3, inventory.f_35974_.get(0).m_41613_() + tooMuch.m_32055_().m_41613_());
    }
}
