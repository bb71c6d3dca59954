/*
 * Opens a merchant's shop for a player who holds 1000 COL and works it by clicking points of the
 * centred 450 x 250 panel. After each click the test reads the frame's text. It checks that
 * choosing a category lists its goods over two pages, that buying and selling change both the
 * balance and the inventory, and that the page button shows the second page alone.
 */
package DA.daswordartonmine.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.common.economy.SaoMerchantManager;
import DA.daswordartonmine.common.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;

import org.junit.jupiter.api.Test;

class SaoMerchantScreenTest {

    /** A click at the point of the centred 450 x 250 shop panel, then a frame; the frame's text. */
    private static String click(TestGame game, int x, int y) {
        // Integer division centres the panel. Each x and y passed in is an offset from the panel's
        // top-left corner.
        Minecraft.m_91087_().click((Minecraft.GUI_WIDTH - 450) / 2 + x, (Minecraft.GUI_HEIGHT - 250) / 2 + y);
        game.tick(1);
        return Minecraft.m_91087_().lastScreenFrame.text();
    }

    @Test
    void theShopListsItsCategoriesByPagesAndBuysAndSellsForTheBalance() {
        TestGame game = new TestGame("Shopper");
        ServerPlayer player = game.player("Shopper");
        Inventory inventory = player.m_150109_();
        game.data("Shopper").addCol(1000);
        // Interacting with a merchant spawned two blocks away is what opens the client shop screen
        // that the asserts below check.
        player.interactOn(SaoMerchantManager.spawnMerchant(player.m_284548_(), new BlockPos(2, 64, 0), 0), InteractionHand.MAIN_HAND);
        assertInstanceOf(SaoMerchantScreen.class, Minecraft.m_91087_().f_91080_);
        game.tick(1);
        String shown = Minecraft.m_91087_().lastScreenFrame.text();
        // Before any category is chosen, the list fits on one page.
        assertTrue(shown.contains("Balance: 1000 COL") && shown.contains("Buy 90 COL") && shown.contains("Page 1 / 1"), shown);

        shown = click(game, 140, 40);
        assertTrue(shown.contains("Healing Crystal (50%)\n") && shown.contains("Page 1 / 2"), shown);
        // Buying the Healing Crystal (50%) costs 160 COL, so the balance drops from 1000 to 840.
        shown = click(game, 340, 105);
        assertEquals(1000 - 160, game.data("Shopper").getCol());
        assertTrue(inventory.contains(ModItems.CRYSTAL_HEAL_50.get()));
        assertTrue(shown.contains("Balance: 840 COL"), shown);
        // Selling that crystal back pays 48, so 840 becomes 888. The item leaves the inventory
        // because exactly one was bought.
        shown = click(game, 400, 105);
        assertEquals(840 + 48, game.data("Shopper").getCol());
        assertFalse(inventory.contains(ModItems.CRYSTAL_HEAL_50.get()));
        assertTrue(shown.contains("Balance: 888 COL"), shown);

        // Page 2 lists the Teleport Crystal and none of page 1's goods.
        shown = click(game, 50, 234);
        assertTrue(shown.contains("Teleport Crystal\n") && shown.contains("Page 2 / 2") && !shown.contains("Healing Crystal"), shown);
    }
}
