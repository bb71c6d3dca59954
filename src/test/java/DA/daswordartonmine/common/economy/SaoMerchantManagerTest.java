/*
 * Checks the merchant spawn egg and buying and selling through the merchant's action packet. A
 * merchant is placed by using the egg on a block. Trades are then sent from the client as packets
 * naming an item, a direction and an amount. The tests read the player's COL balance, inventory
 * and last action-bar message. Trades are refused when the player is too far away, lacks COL or
 * items, or names an item the merchant does not buy.
 */
package DA.daswordartonmine.common.economy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.item.ModItems;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketMerchantAction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class SaoMerchantManagerTest {

    /** The player clicks the top of the block under (x, z) with the spawn egg; the merchants of the level after it. */
    private static java.util.List<Villager> placeMerchant(ServerPlayer player, int x, int z) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SAO_MERCHANT_SPAWN_EGG.get(), 2));
        // The egg is used on the top face of the block at y 63, so a placed merchant stands at y
        // 64.
        player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(x, 63, z), Direction.UP));
        // Only villagers that count as merchants are returned.
        return player.m_9236_().getAllEntities().stream()
                .filter(SaoMerchantManager::isMerchant).map(Villager.class::cast).toList();
    }

    private static void trade(Item item, boolean buy, int amount) {
        NetworkHandler.sendToServer(new PacketMerchantAction(ForgeRegistries.ITEMS.getKey(item), buy, amount));
    }

    private static int count(ServerPlayer player, Item item) {
        // Counts matching items across all stacks in the main inventory list.
        return player.m_150109_().f_35974_.stream().filter(stack -> stack.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    private static String lastActionBar(ServerPlayer player) {
        return player.actionBar.get(player.actionBar.size() - 1).getString();
    }

    @Test
    void theEggPlacesAMerchantOnTheClickedBlockOnlyWhileItIsEnabled() {
        TestGame game = new TestGame("Trader");
        ServerPlayer player = game.player("Trader");
        SaoConfig.ENABLE_SAO_MERCHANT_EGG.set(false);
        // While the egg is disabled in the config, using it places no merchant.
        assertTrue(placeMerchant(player, 2, 0).isEmpty());
        SaoConfig.ENABLE_SAO_MERCHANT_EGG.set(true);
        Villager merchant = placeMerchant(player, 2, 0).get(0);
        // The merchant is centred on the clicked block's x and z and stands on its top.
        assertEquals("(2.5, 64.0, 0.5)", merchant.m_20182_().toString());
        // One egg of the two is used for the placement.
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void tradesAreRefusedFarFromAMerchantWithoutColOrItemsAndOutsideTheCatalogPrices() {
        TestGame game = new TestGame("Haggler");
        ServerPlayer player = game.player("Haggler");
        placeMerchant(player, 2, 0);
        game.data("Haggler").addCol(100);
        // At x 40 the player is about 37.5 blocks from the merchant at x 2.5, too far to trade. At
        // x 0, 2.5 blocks away, trading is allowed.
        player.setPos(40, 64, 0);
        trade(ModItems.BRIOCHE.get(), true, 1);
        assertEquals("You are too far from the merchant.", lastActionBar(player));
        assertEquals(100, game.data("Haggler").getCol());

        player.setPos(0, 64, 0);
        // 100 COL is not enough for a teleport crystal, and the failed purchase leaves the balance
        // unchanged.
        trade(ModItems.CRYSTAL_TELEPORT.get(), true, 1);
        assertTrue(lastActionBar(player).startsWith("Not enough COL"));
        assertEquals(100, game.data("Haggler").getCol());
        trade(ModItems.BRIOCHE.get(), false, 1);
        assertTrue(lastActionBar(player).startsWith("Not enough items"));

        // The merchant sells none of this item, so the buy gives nothing. It costs nothing either,
        // since the balance is exactly 105 after the sale.
        trade(Items.f_42583_, true, 5);
        assertEquals(0, count(player, Items.f_42583_));
        player.m_150109_().f_35974_.set(9, new ItemStack(Items.f_42583_, 5));
        // Selling the five stacked in slot 9 earns 5 COL, 1 each, taking the balance from 100 to
        // 105.
        trade(Items.f_42583_, false, 5);
        assertEquals(105, game.data("Haggler").getCol());
        game.data("Haggler").addCol(1000);
        trade(ModItems.BRIOCHE.get(), true, 100);
        // A request for 100 brioches is capped at one stack of 64. At 10 COL each it costs 640,
        // leaving 1105 − 640.
        assertEquals(1105 - 64 * 10, game.data("Haggler").getCol());
        assertEquals(64, count(player, ModItems.BRIOCHE.get()));
        // The sale removed every one of the sold items from the inventory.
        assertFalse(player.m_150109_().contains(Items.f_42583_));
    }
}
