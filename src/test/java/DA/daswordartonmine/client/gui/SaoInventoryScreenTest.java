/*
 * Tests the mod's inventory screen and the screens it leads to by clicking at pixel positions and
 * checking the server player's inventory. The game, player and slot list are instance fields, so
 * under JUnit's default of one instance per test method each test starts from a fresh world. put
 * fills a slot directly; hover, click and rightClick move the mouse, tick so the frame sees it,
 * act and return the next frame's text; x and y map a slot index to the middle of its square.
 * Double clicks and held buttons depend on real time, so some steps sleep between ticks.
 */
package DA.daswordartonmine.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.common.item.GemstoneUpgradeHelper;
import DA.daswordartonmine.common.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class SaoInventoryScreenTest {
    /** A block item whose use, like placing it, takes one from the stack. */
    private static final Item BLOCK = new BlockItem(new Item.Properties()) {
        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
            // Shrinks the stack in the using hand by one, so Use in the context menu shows up as a
            // lower count: 2 becomes 1 in the first test.
            player.m_21120_(hand).m_41774_(1);
            return InteractionResultHolder.pass(player.m_21120_(hand));
        }
    };

    private final TestGame game = new TestGame("Packer");
    private final ServerPlayer player = game.player("Packer");
    private final NonNullList<ItemStack> slots = player.m_150109_().f_35974_;
    private final Minecraft mc = Minecraft.m_91087_();

    private ItemStack put(int slot, Item item, int count) {
        // The returned stack is the object now in the slot, so tests can follow it with assertSame
        // after it moves.
        slots.set(slot, new ItemStack(item, count));
        return slots.get(slot);
    }

    private Screen openInventory() {
        // Fails the test unless the SaoInventoryScreen is current after the key and one tick.
        mc.pressKey(69);
        game.tick(1);
        return assertInstanceOf(SaoInventoryScreen.class, mc.f_91080_);
    }

    /** Points at the place; the frame finds what is under the mouse. */
    private String hover(int x, int y) {
        mc.moveMouse(x, y);
        game.tick(1);
        return mc.lastScreenFrame.text();
    }

    private String click(int x, int y) {
        hover(x, y);
        mc.click(x, y);
        game.tick(1);
        return mc.lastScreenFrame.text();
    }

    private String rightClick(int x, int y) {
        hover(x, y);
        mc.pressMouse(x, y, 1);
        mc.releaseMouse(1);
        game.tick(1);
        return mc.lastScreenFrame.text();
    }

    /** The middle of an inventory slot's square: three rows of slots 9-35, the hotbar 0-8 below them. */
    private static int x(int slot) {
        // Nine columns 31 pixels apart: slot 16 is at x = 303 + 7 * 31 = 520.
        return 303 + slot % 9 * 31;
    }

    private static int y(int slot) {
        // The hotbar shares y 302; the other rows are 31 apart from y 202: slot 16 is in row 0 at
        // y 202, slot 27 in row 2 at y 264.
        return slot < 9 ? 302 : 202 + (slot - 9) / 9 * 31;
    }

    private String clickSlot(int slot) {
        return click(x(slot), y(slot));
    }

    @Test
    void draggingPlacingCollectingTheContextMenuAndTheButtonsActOnTheServersInventory() {
        put(9, Items.f_42583_, 10);
        put(10, Items.f_42583_, 5);
        ItemStack bone = put(0, Items.f_42500_, 3);
        put(13, BLOCK, 2);
        Screen inventory = openInventory();
        // Dragging merges into the same items and moves into a free slot.
        clickSlot(10);
        clickSlot(9);
        assertEquals(15, slots.get(9).m_41613_());
        assertTrue(slots.get(10).m_41619_());
        clickSlot(0);
        clickSlot(11);
        assertSame(bone, slots.get(11));

        // Right-dragging places one; a double click collects the same items.
        hover(x(9), y(9));
        // Holding the right button from slot 9 over to slot 16 for two ticks places a single item
        // there: 15 becomes 14 + 1.
        mc.pressMouse(x(9), y(9), 1);
        mc.moveMouse(x(16), y(16));
        game.tick(2);
        mc.releaseMouse(1);
        assertEquals(1, slots.get(16).m_41613_());
        assertEquals(14, slots.get(9).m_41613_());

        // Picking up slot 16's one item and clicking again at once is a double click that collects
        // slot 9's 14: 1 + 14 = 15.
        clickSlot(16);
        mc.click(x(16), y(16));
        assertEquals(15, slots.get(16).m_41613_());
        assertTrue(slots.get(9).m_41619_());

        // The context menu pops up above the slot: Use (for blocks and food) then Drop, which asks how many (OK, Cancel).
        assertTrue(rightClick(x(13), y(13)).contains("Use\nDrop"));
        click(x(13), y(13) - 53);
        assertEquals(1, slots.get(13).m_41613_());

        rightClick(x(16), y(16));
        // Drop, 39 pixels above the slot, opens the amount dialog; after the key and typing 4, OK
        // at 38 left and 70 up drops 4 of the 15, leaving 11, with dropped item entities holding 4
        // in all.
        assertTrue(click(x(16), y(16) - 39).contains("Amount to drop"));
        mc.pressKey(259);
        mc.typeText("4");
        click(x(16) - 38, y(16) - 70);
        assertEquals(11, slots.get(16).m_41613_());
        assertEquals(4, player.m_9236_().getAllEntities().stream().filter(ItemEntity.class::isInstance)
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum());

        // The buttons in the title bar.
        Class<?>[] opened = { SaoCraftingScreen.class, SaoObjectsScreen.class, SaoEffectsScreen.class };
        // Title-bar buttons are 74 pixels apart from x 393: crafting at 393, objects at 467,
        // effects at 541; the inventory screen is set back after each.
        for (int i = 0; i < opened.length; i++) {
            click(393 + i * 74, 166);
            assertInstanceOf(opened[i], mc.f_91080_);
            mc.m_91152_(inventory);
        }
    }

    /** A click on a crafting screen's slot at its position in the menu (the screens centre a 176 x 166 image). */
    private void clickMenuSlot(int x, int y) {
        // The menu's top-left corner is (347, 165) and its top inventory row is at y 84, 18 pixels
        // a column: (8, 84) is slot 9, (26, 84) slot 10, (44, 84) slot 11, (62, 84) slot 12.
        click(347 + x, 165 + y);
    }

    @Test
    void theCraftingScreensUpgradeASwordWithGemstonesInTheirGrids() {
        put(9, ModItems.ELUCIDATOR.get(), 1);
        put(10, ModItems.GEMME_ROUGE.get(), 1);
        put(11, ModItems.GEMME_ROUGE.get(), 1);
        openInventory();
        click(393, 166);
        assertInstanceOf(SaoCraftingScreen.class, mc.f_91080_);
        // The sword from slot 9 and a red gem from slot 10 go into the grid; the result's tooltip
        // already shows one upgrade before it is taken back into slot 9.
        clickMenuSlot(8, 84);
        clickMenuSlot(98, 18);
        clickMenuSlot(26, 84);
        clickMenuSlot(116, 36);
        assertTrue(hover(347 + 154, 165 + 28).contains("Gemstone upgrades: 1 / "), mc.lastScreenFrame.text());
        clickMenuSlot(154, 28);
        clickMenuSlot(8, 84);
        assertEquals(1, GemstoneUpgradeHelper.getTotalUpgrades(slots.get(9)));
        assertTrue(slots.get(10).m_41619_());

        // The server player's menu becomes a crafting table menu, synced by a tick before the
        // client's CraftingScreen is built on the client player's menu, and the mod swaps that
        // screen for SaoWorkbenchScreen.
        player.f_36096_ = new CraftingMenu(player.m_150109_());
        game.tick(1);
        mc.m_91152_(new CraftingScreen((CraftingMenu) mc.f_91074_.f_36096_, mc.f_91074_.m_150109_(), Component.m_237113_("Crafting")));
        assertInstanceOf(SaoWorkbenchScreen.class, mc.f_91080_);
        // Same pattern on the 3 x 3 grid: the sword and the second gem go in, and the result lands
        // in slot 12 with two upgrades, leaving slots 9 and 11 empty.
        clickMenuSlot(8, 84);
        clickMenuSlot(48, 35);
        clickMenuSlot(44, 84);
        clickMenuSlot(66, 53);
        clickMenuSlot(124, 35);
        clickMenuSlot(62, 84);
        assertEquals(2, GemstoneUpgradeHelper.getTotalUpgrades(slots.get(12)));
        assertTrue(slots.get(9).m_41619_() && slots.get(11).m_41619_());
    }

    @Test
    void theEffectsObjectsAndEquipmentScreensListFilterEquipAndUnequip() {
        // Speed for 200 ticks, 10 seconds at 20 ticks a second; after the ticks spent opening
        // screens the effects list reads 00:09.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0));
        put(0, ModItems.LIBERATOR.get(), 1);
        put(1, Items.f_42500_, 4);
        ItemStack shield = put(2, ModItems.LIBERATOR_SHIELD.get(), 1);
        put(3, BLOCK, 8);
        Screen inventory = openInventory();
        assertTrue(click(541, 166).contains("effect.minecraft.speed - 00:09"), mc.lastScreenFrame.text());
        mc.m_91152_(inventory);

        // The objects panel (620 x 340) lists the categories on its left; the equipment panel (640 x 350) the body's slots.
        assertTrue(click(467, 166).contains("Scroll to browse  4"));
        // All four stacks are counted at first; each category row, 34 pixels apart, narrows the
        // list to 2, to 0, to only the 8 blocks, then to only the 4 bones.
        String[] shown = { "Scroll to browse  2", "Scroll to browse  0", "× 8", "× 4" };
        String[] hidden = { "× 4", "× 8", "× 4", "× 8" };
        for (int i = 0; i < shown.length; i++) {
            String list = click(117 + 70, 70 + 60 + (i + 1) * 34);
            assertTrue(list.contains(shown[i]) && !list.contains(hidden[i]), list);
        }

        // The equipment button opens SaoEquipmentScreen; the next two clicks put the shield in the
        // off hand, emptying slot 2, and the click at (627, 373) moves the same stack back into
        // slot 2.
        click(117 + 500, 70 + 274);
        assertInstanceOf(SaoEquipmentScreen.class, mc.f_91080_);
        click(107 + 280, 65 + 280);
        click(107 + 520, 65 + 78);
        assertSame(shield, player.m_21206_());
        assertTrue(slots.get(2).m_41619_());
        click(107 + 520, 65 + 308);
        assertTrue(player.m_21206_().m_41619_());
        assertSame(shield, slots.get(2));
    }

    @Test
    void slotAndDragRules() {
        put(18, Items.f_42583_, 6);
        put(19, Items.f_42583_, 2);
        put(20, Items.f_42500_, 1);
        openInventory();
        // A quick click on another slot puts the stack there, and a slow second click on the same slot puts it back:
        // neither collects.
        clickSlot(19);
        // A quick click on the empty slot 21 puts slot 19's 2 there without collecting slot 18's
        // matching items; the 400 ms sleep makes the second click on slot 18 too slow for a double
        // click, so its 6 go back unchanged.
        clickSlot(21);
        clickSlot(18);
        sleep(400);
        clickSlot(18);
        assertEquals(2, slots.get(21).m_41613_());
        assertEquals(6, slots.get(18).m_41613_());
        // Holding the right button keeps placing single items but leaves the last one.
        hover(x(21), y(21));
        mc.pressMouse(x(21), y(21), 1);
        mc.moveMouse(x(22), y(22));
        // Four ticks, each followed by 120 ms, pass with the right button held over slot 22; of
        // slot 21's 2 items one is placed and one stays.
        for (int i = 0; i < 4; i++) {
            game.tick(1);
            sleep(120);
        }
        mc.releaseMouse(1);
        assertEquals(1, slots.get(21).m_41613_());
        assertEquals(1, slots.get(22).m_41613_());
        // Items that are neither food nor blocks only offer Drop; Cancel and Escape leave the stack.
        String menu = rightClick(x(20), y(20));
        // The bone is neither food nor block, so only Drop is offered; Cancel, 35 right and 70 up,
        // and the key that leaves the dialog both keep counts 1 and 6 with the inventory still
        // open.
        assertTrue(menu.contains("Drop") && !menu.contains("Use"), menu);
        click(x(20), y(20) - 39);
        click(x(20) + 35, y(20) - 70);
        rightClick(x(18), y(18));
        click(x(18), y(18) - 39);
        mc.pressKey(256);
        assertInstanceOf(SaoInventoryScreen.class, mc.f_91080_);
        assertEquals(1, slots.get(20).m_41613_());
        assertEquals(6, slots.get(18).m_41613_());
        // Ctrl+A drops the whole hovered stack.
        hover(x(18), y(18));
        // The modifier is held only around the single key press, then released so later input is
        // unaffected.
        mc.setKeyHeld(341, true);
        mc.pressKey(65);
        mc.setKeyHeld(341, false);
        assertTrue(slots.get(18).m_41619_());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt during the sleep fails the test with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
