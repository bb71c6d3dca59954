/*
 * Client screen that draws the player's 27 main slots and 9 hotbar slots in a panel and turns
 * mouse and key input into server packets that move, split, gather, use or drop items. Each frame
 * the draw method recomputes the layout and stores the hovered slot, the button rectangles and the
 * popup positions in fields. The click, release, tick and key handlers read those fields, so input
 * depends on the last frame drawn. The draggedSlot, contextSlot, rightHeldSlot and askDropAmount
 * fields pick which handler branch runs. The drop prompt outranks the context menu, which outranks
 * the buttons and slots. The inventory is never changed here; changes go through NetworkHandler
 * and show up when the stacks are read again on later frames.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketInventoryCollectSame;
import DA.daswordartonmine.common.network.PacketInventoryDrop;
import DA.daswordartonmine.common.network.PacketInventoryMove;
import DA.daswordartonmine.common.network.PacketInventoryPlaceOne;
import DA.daswordartonmine.common.network.PacketInventoryUse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

public class SaoInventoryScreen extends Screen {
    /**
     * Screen reopened by m_7379_ when this one closes; when it is null, no screen is set.
     */
    private final Screen parent;
    /**
     * Inventory index under the cursor in the last frame, or -1. It is reset at the start of each
     * draw and set by renderInventorySlot. The three fields after it keep that slot's rectangle so
     * the context popup can be placed against it.
     */
    private int hoveredSlot = -1;
    private int hoveredSlotX = 0;
    private int hoveredSlotY = 0;
    private int hoveredSlotSize = 0;

    /**
     * Slot picked up by a left click, or -1. Its stack stays in place on the client and is only
     * drawn under the cursor until a later click sends the move.
     */
    private int draggedSlot = -1;

    /**
     * Source slot while the right button is held, used by the tick to repeat single placements;
     * lastPlaceMs holds the time of the last placement for the 110 ms throttle.
     */
    private int rightHeldSlot = -1;
    private long lastPlaceMs = 0;

    /**
     * Button rectangles are assigned during drawing and hit-tested on click, so a click before the
     * first frame tests against zeros.
     */
    private int objectsButtonX, objectsButtonY, objectsButtonW, objectsButtonH;
    private int effectsButtonX, effectsButtonY, effectsButtonW, effectsButtonH;
    private int craftingButtonX, craftingButtonY, craftingButtonW, craftingButtonH;
    /**
     * Slot whose context menu is open, or -1. contextX and contextY are set on right click and
     * then clamped in place during drawing; contextW and contextH are only assigned while drawing.
     */
    private int contextSlot = -1;
    private int contextX, contextY, contextW, contextH;
    /**
     * Requested top-left of the drop prompt; drawing and clicking both clamp it the same way.
     */
    private int dropInputX, dropInputY;
    private boolean askDropAmount = false;
    private EditBox amountBox;
    /**
     * Time and slot of the last pickup click, used to spot a second left click within 350 ms.
     */
    private long lastLeftClickMs = 0;
    private int lastLeftClickSlot = -1;
    private static final int GOLD = 0xFFEBA601;
    private static final int SLOT_HOVER = 0xFFEBC252;
    private int borderColor = 0xFF2E2E2E;
    private int slotColor = 0xFF8F8F8F;

    private int panelColor = 0xEAFBFBFB;
    private int textColor = 0xFF3F3F3F;

    public SaoInventoryScreen(Screen parent) {
        super(Component.m_237115_("gui.sao.inventory.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // The box starts hidden. Its position here is replaced every time the drop prompt is
        // drawn.
        amountBox = new EditBox(this.f_96547_, this.f_96543_ / 2 - 38, this.f_96544_ / 2 + 6, 76, 18, Component.m_237113_(""));
        amountBox.m_94144_("1");
        amountBox.m_94199_(4);
        // The filter accepts only strings made of digits, including the empty string, so
        // parseAmount must handle an empty field.
        amountBox.m_94153_(s -> s.matches("\\d*"));
        amountBox.m_94194_(false);
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // Colours are read from SaoUi on every frame, so theme changes apply at once; slots and
        // their borders share the row colour.
        panelColor = SaoUi.panel();
        textColor = SaoUi.text();
        slotColor = SaoUi.row();
        borderColor = SaoUi.row();

        Player player = Minecraft.m_91087_().f_91074_;
        // Without a local player there is no inventory to show, so the screen closes before it
        // draws anything.
        if (player == null) {
            m_7379_();
            return;
        }
        hoveredSlot = -1;
        // Drops a stale drag when its index is out of range or its stack has gone, for example
        // after the server has moved it.
        if (draggedSlot >= 0 && (draggedSlot >= player.m_150109_().f_35974_.size() || player.m_150109_().f_35974_.get(draggedSlot).m_41619_())) {
            draggedSlot = -1;
        }

        gfx.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x22000000);

        int slotSize = 28;
        int gap = 3;
        // With 28 px slots and 3 px gaps, gridW is 9*28+8*3 = 276 and mainGridH is 3*28+2*3 = 90.
        int gridW = 9 * slotSize + 8 * gap;
        int mainGridH = 3 * slotSize + 2 * gap;
        int hotbarYGap = 10;

        // The panel is at most 316 wide and shrinks to the screen width minus 50; it is centred
        // and its top is never above y = 24.
        int panelW = Math.min(this.f_96543_ - 50, gridW + 40);
        int panelH = 176;
        int panelX = (this.f_96543_ - panelW) / 2;
        int panelY = Math.max(24, (this.f_96544_ - panelH) / 2);
        int panelRight = panelX + panelW;

        gfx.m_280509_(panelX, panelY, panelRight, panelY + panelH, panelColor);
        gfx.m_280509_(panelX, panelY, panelRight, panelY + 2, GOLD);

        gfx.m_280509_(panelX, panelY + 24, panelRight, panelY + 25, 0x44000000);

        gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.inventory.title"), panelX + 10, panelY + 9, textColor, false);

        objectsButtonW = 68;
        objectsButtonH = 18;
        effectsButtonW = 68;
        effectsButtonH = 18;
        craftingButtonW = 68;
        craftingButtonH = 18;

        // Buttons line up from the right edge: effects, then objects 6 px to its left, then
        // crafting. The crafting rectangle is computed even when the option is off, so the click
        // handler must check the config as well.
        effectsButtonX = panelRight - effectsButtonW - 10;
        effectsButtonY = panelY + 5;

        objectsButtonX = effectsButtonX - objectsButtonW - 6;
        objectsButtonY = panelY + 5;
        craftingButtonX = objectsButtonX - craftingButtonW - 6;
        craftingButtonY = panelY + 5;
        if (SaoConfig.ENABLE_SAO_CRAFTING_ACCESS.get()) {
            boolean hovCraft = inside(mouseX, mouseY, craftingButtonX, craftingButtonY, craftingButtonW, craftingButtonH);
            gfx.m_280509_(craftingButtonX, craftingButtonY, craftingButtonX + craftingButtonW, craftingButtonY + craftingButtonH, hovCraft ? SaoUi.hover() : SaoUi.row());
            String craftText = fitText(I18n.m_118938_("gui.sao.inventory.crafting"), craftingButtonW - 8);
            // Centres the label: a label 40 wide on a 68 wide button starts 14 px in.
            gfx.m_280056_(this.f_96547_, craftText, craftingButtonX + (craftingButtonW - this.f_96547_.m_92895_(craftText)) / 2, craftingButtonY + 5, textColor, false);
        }

        boolean hovObj = inside(mouseX, mouseY, objectsButtonX, objectsButtonY, objectsButtonW, objectsButtonH);
        gfx.m_280509_(objectsButtonX, objectsButtonY, objectsButtonX + objectsButtonW, objectsButtonY + objectsButtonH, hovObj ? SaoUi.hover() : SaoUi.row());
        String objText = fitText(I18n.m_118938_("gui.sao.inventory.objects"), objectsButtonW - 8);
        gfx.m_280056_(this.f_96547_, objText, objectsButtonX + (objectsButtonW - this.f_96547_.m_92895_(objText)) / 2, objectsButtonY + 5, textColor, false);

        boolean hovEffects = inside(mouseX, mouseY, effectsButtonX, effectsButtonY, effectsButtonW, effectsButtonH);
        gfx.m_280509_(effectsButtonX, effectsButtonY, effectsButtonX + effectsButtonW, effectsButtonY + effectsButtonH, hovEffects ? SaoUi.hover() : SaoUi.row());
        String effectsText = fitText(I18n.m_118938_("gui.sao.inventory.effects"), effectsButtonW - 8);
        gfx.m_280056_(this.f_96547_, effectsText, effectsButtonX + (effectsButtonW - this.f_96547_.m_92895_(effectsText)) / 2, effectsButtonY + 5, textColor, false);
        int gridX = panelX + (panelW - gridW) / 2;
        int gridY = panelY + 36;
        Inventory inv = player.m_150109_();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main rows map to indices 9 to 35. For example, row 1 col 2 gives 9+9+2 = 20. The
                // hotbar uses indices 0 to 8.
                int invSlot = 9 + row * 9 + col;
                int x = gridX + col * (slotSize + gap);
                int y = gridY + row * (slotSize + gap);
                renderInventorySlot(gfx, inv, invSlot, x, y, slotSize, mouseX, mouseY);
            }
        }
        // The hotbar sits 10 px below the main grid, at gridY+90+10.
        int hotbarY = gridY + mainGridH + hotbarYGap;
        for (int col = 0; col < 9; col++) {
            int x = gridX + col * (slotSize + gap);
            renderInventorySlot(gfx, inv, col, x, hotbarY, slotSize, mouseX, mouseY);
        }

        super.m_88315_(gfx, mouseX, mouseY, partialTick);

        if (contextSlot >= 0 && !askDropAmount) {
            // Depth shifts of 500, 520 and 540 stack the menu, then the drop prompt, then the
            // dragged item above the slot items drawn earlier.
            gfx.m_280168_().m_85836_();
            gfx.m_280168_().m_252880_(0.0F, 0.0F, 500.0F);
            renderContextMenu(gfx, inv, mouseX, mouseY);
            gfx.m_280168_().m_85849_();
        }
        if (askDropAmount) {
            gfx.m_280168_().m_85836_();
            gfx.m_280168_().m_252880_(0.0F, 0.0F, 520.0F);
            renderDropInput(gfx, mouseX, mouseY, partialTick);
            gfx.m_280168_().m_85849_();
        }

        // The dragged item is drawn at the cursor, offset by 8 to centre a 16 px icon.
        if (draggedSlot >= 0 && !askDropAmount) {
            ItemStack drag = inv.f_35974_.get(draggedSlot);
            if (!drag.m_41619_()) {
                gfx.m_280168_().m_85836_();
                gfx.m_280168_().m_252880_(0.0F, 0.0F, 540.0F);
                gfx.m_280480_(drag, mouseX - 8, mouseY - 8);
                gfx.m_280370_(this.f_96547_, drag, mouseX - 8, mouseY - 8);
                gfx.m_280168_().m_85849_();
            }
        }

        // A tooltip shows only when nothing is dragged, no menu is open and no prompt is up.
        if (hoveredSlot >= 0 && draggedSlot < 0 && contextSlot < 0 && !askDropAmount) {
            ItemStack stack = inv.f_35974_.get(hoveredSlot);
            if (!stack.m_41619_()) {
                gfx.m_280153_(this.f_96547_, stack, mouseX, mouseY);
            }
        }
    }

    /**
     * Draws one slot and, as a side effect, records it as hovered when the cursor is inside it.
     * Slots are 3 px apart, so at most one slot matches. The dragged source slot is shaded and its
     * item is left out. Items sit at +6, which centres 16 px in 28.
     */
    private void renderInventorySlot(GuiGraphics gfx, Inventory inv, int invSlot, int x, int y, int size, int mouseX, int mouseY) {
        boolean hov = inside(mouseX, mouseY, x, y, size, size);
        if (hov) {
            hoveredSlot = invSlot;
            hoveredSlotX = x;
            hoveredSlotY = y;
            hoveredSlotSize = size;
        }

        gfx.m_280509_(x, y, x + size, y + size, borderColor);
        gfx.m_280509_(x + 2, y + 2, x + size - 2, y + size - 2, hov ? SLOT_HOVER : slotColor);

        if (draggedSlot == invSlot) {
            gfx.m_280509_(x + 2, y + 2, x + size - 2, y + size - 2, 0x88777777);
            return;
        }

        ItemStack stack = inv.f_35974_.get(invSlot);
        if (!stack.m_41619_()) {
            gfx.m_280480_(stack, x + 6, y + 6);
            gfx.m_280370_(this.f_96547_, stack, x + 6, y + 6);
        }
    }

    /**
     * Closes the menu when its stack has gone. When m_41614_ holds or the item is a BlockItem, a
     * Use row sits above Drop and the height is 42; otherwise it is 24. The clamped position is
     * written back so handleContextClick hit-tests the same rows that are drawn.
     */
    private void renderContextMenu(GuiGraphics gfx, Inventory inv, int mouseX, int mouseY) {
        ItemStack stack = inv.f_35974_.get(contextSlot);
        if (stack.m_41619_()) {
            contextSlot = -1;
            return;
        }

        boolean canUse = stack.m_41614_() || stack.m_41720_() instanceof BlockItem;
        contextW = 84;
        contextH = canUse ? 42 : 24;

        int x = clamp(contextX, 4, this.f_96543_ - contextW - 4);
        int y = clamp(contextY, 4, this.f_96544_ - contextH - 4);
        contextX = x;
        contextY = y;

        gfx.m_280509_(x, y, x + contextW, y + contextH, 0xEEFBFBFB);
        gfx.m_280509_(x, y, x + contextW, y + 1, GOLD);

        // Rows are 14 high with an 18 px stride, which handleContextClick repeats.
        int rowY = y + 4;
        if (canUse) {
            boolean hovUse = inside(mouseX, mouseY, x + 4, rowY, contextW - 8, 14);
            gfx.m_280509_(x + 4, rowY, x + contextW - 4, rowY + 14, hovUse ? SLOT_HOVER : 0x00000000);
            gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.inventory.use"), x + 7, rowY + 3, textColor, false);
            rowY += 18;
        }

        boolean hovDrop = inside(mouseX, mouseY, x + 4, rowY, contextW - 8, 14);
        gfx.m_280509_(x + 4, rowY, x + contextW - 4, rowY + 14, hovDrop ? SLOT_HOVER : 0x00000000);
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.inventory.drop"), x + 7, rowY + 3, textColor, false);
    }

    /**
     * The prompt is 150 by 78 and clamped 4 px inside the screen. The box at x+37 is centred,
     * since (150-76)/2 = 37.
     */
    private void renderDropInput(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        int w = 150, h = 78;
        int x = clamp(dropInputX, 4, this.f_96543_ - w - 4);
        int y = clamp(dropInputY, 4, this.f_96544_ - h - 4);
        gfx.m_280509_(x, y, x + w, y + h, 0xEEFBFBFB);
        gfx.m_280509_(x, y, x + w, y + 2, GOLD);
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.inventory.drop_amount"), x + 10, y + 10, textColor, false);

        amountBox.m_252865_(x + 37);
        amountBox.m_253211_(y + 30);
        amountBox.m_93674_(76);
        amountBox.m_94194_(true);
        amountBox.m_88315_(gfx, mouseX, mouseY, partialTick);

        // The OK and Cancel rectangles must match the ones m_6375_ tests.
        int okX = x + 10, okY = y + 54;
        int cancelX = x + 80, cancelY = y + 54;

        gfx.m_280509_(okX, okY, okX + 54, okY + 16, inside(mouseX, mouseY, okX, okY, 54, 16) ? SLOT_HOVER : 0xFFE8E8E8);
        gfx.m_280509_(cancelX, cancelY, cancelX + 60, cancelY + 16, inside(mouseX, mouseY, cancelX, cancelY, 60, 16) ? 0xFFFFC2C2 : 0xFFE8E8E8);

        gfx.m_280056_(this.f_96547_, "OK", okX + 20, okY + 5, textColor, false);
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.inventory.cancel"), cancelX + 8, cancelY + 5, textColor, false);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // While the right button is held over another slot, keep placing single items from the held stack
        if (rightHeldSlot >= 0 && hoveredSlot >= 0 && rightHeldSlot != hoveredSlot) {
            // Uses the hovered slot from the last frame. Repeats run only while the source holds
            // more than one item and at least 110 ms have passed, so the source keeps its last
            // item.
            ItemStack from = Minecraft.m_91087_().f_91074_.m_150109_().f_35974_.get(rightHeldSlot);
            if (!from.m_41619_() && from.m_41613_() > 1 && System.currentTimeMillis() - lastPlaceMs >= 110) {
                NetworkHandler.sendToServer(new PacketInventoryPlaceOne(rightHeldSlot, hoveredSlot));
                lastPlaceMs = System.currentTimeMillis();
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // While the drop prompt is open only OK and Cancel are handled here; other clicks go to
        // the superclass.
        if (askDropAmount) {
            // Same clamp as renderDropInput, so the hit areas match what is drawn.
            int w = 150, h = 78;
            int x = clamp(dropInputX, 4, this.f_96543_ - w - 4);
            int y = clamp(dropInputY, 4, this.f_96544_ - h - 4);

            if (button == 0 && inside(mouseX, mouseY, x + 10, y + 54, 54, 16)) {
                int amount = parseAmount();
                if (contextSlot >= 0) {
                    NetworkHandler.sendToServer(new PacketInventoryDrop(contextSlot, amount));
                }
                closeDropInput();
                return true;
            }

            if (button == 0 && inside(mouseX, mouseY, x + 80, y + 54, 60, 16)) {
                closeDropInput();
                return true;
            }

            return super.m_6375_(mouseX, mouseY, button);
        }

        // A click off the menu rows closes the menu and then carries on, so the same click can
        // still act on a slot or button.
        if (contextSlot >= 0) {
            if (button == 0 && handleContextClick(mouseX, mouseY)) {
                return true;
            }
            contextSlot = -1;
        }

        // The config check is needed because the crafting rectangle is set even when the button is
        // not drawn.
        if (button == 0 && SaoConfig.ENABLE_SAO_CRAFTING_ACCESS.get()
                && inside(mouseX, mouseY, craftingButtonX, craftingButtonY, craftingButtonW, craftingButtonH)) {
            ClientSaoSounds.playClick();
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                this.f_96541_.m_91152_(new SaoCraftingScreen(player, this));
            }
            return true;
        }

        if (button == 0 && inside(mouseX, mouseY, objectsButtonX, objectsButtonY, objectsButtonW, objectsButtonH)) {
            ClientSaoSounds.playClick();
            this.f_96541_.m_91152_(new SaoObjectsScreen(this));
            return true;
        }

        if (button == 0 && inside(mouseX, mouseY, effectsButtonX, effectsButtonY, effectsButtonW, effectsButtonH)) {
            ClientSaoSounds.playClick();
            this.f_96541_.m_91152_(new SaoEffectsScreen(this));
            return true;
        }

        // While dragging, a left click on the pickup slot within 350 ms skips this branch and
        // reaches the gather branch below. For example, pick up slot 12 at t=0 and click it again
        // at t=200: the matching items are gathered into slot 12.
        if (draggedSlot >= 0 && !(button == 0 && hoveredSlot == lastLeftClickSlot && System.currentTimeMillis() - lastLeftClickMs <= 350)) {
            if (button == 0) {
                // A left click outside every slot keeps the drag and is still consumed.
                if (hoveredSlot >= 0) {
                    if (hoveredSlot != draggedSlot) {
                        // Dropping back on the source slot only ends the drag; no packet is sent.
                        NetworkHandler.sendToServer(new PacketInventoryMove(draggedSlot, hoveredSlot));
                    }
                    draggedSlot = -1;
                    ClientSaoSounds.playClick();
                }
                return true;
            }
            // A right click while dragging places one item into the hovered slot and makes the
            // dragged slot the source for held repeats.
            if (button == 1) {
                rightHeldSlot = draggedSlot;
                if (hoveredSlot >= 0 && hoveredSlot != draggedSlot) {
                    NetworkHandler.sendToServer(new PacketInventoryPlaceOne(draggedSlot, hoveredSlot));
                    lastPlaceMs = System.currentTimeMillis();
                }
                return true;
            }
        }

        if (hoveredSlot >= 0) {
            ItemStack stack = Minecraft.m_91087_().f_91074_.m_150109_().f_35974_.get(hoveredSlot);
            if (button == 0 && !stack.m_41619_()) {
                long now = System.currentTimeMillis();
                // A second left click on the same slot within 350 ms gathers matching items into it
                if (lastLeftClickSlot == hoveredSlot && now - lastLeftClickMs <= 350) {
                    NetworkHandler.sendToServer(new PacketInventoryCollectSame(hoveredSlot));
                    draggedSlot = -1;
                    lastLeftClickSlot = -1;
                    lastLeftClickMs = 0;
                    ClientSaoSounds.playClick();
                    return true;
                }

                // A pickup closes any context menu and starts the double-click window.
                draggedSlot = hoveredSlot;
                contextSlot = -1;
                lastLeftClickSlot = hoveredSlot;
                lastLeftClickMs = now;
                ClientSaoSounds.playClick();
                return true;
            }
            if (button == 1 && !stack.m_41619_()) {
                contextSlot = hoveredSlot;
                boolean canUse = stack.m_41614_() || stack.m_41720_() instanceof BlockItem;
                int popupW = 84;
                int popupH = canUse ? 42 : 24;
                // Centres the popup over the slot: a slot at x=100 of size 28 gives 100+14-42 =
                // 72. It opens 8 px above the slot, never above y = 4.
                contextX = clamp(hoveredSlotX + hoveredSlotSize / 2 - popupW / 2, 4, this.f_96543_ - popupW - 4);
                contextY = hoveredSlotY - popupH - 8;
                if (contextY < 4) contextY = 4;
                // lastPlaceMs is reset to 0, so if the button stays held and moves to another
                // slot, the tick places an item at once.
                rightHeldSlot = hoveredSlot;
                lastPlaceMs = 0;
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Works out canUse again from the current stack and tests the rows at the contextX and
     * contextY stored by the last draw, using the same 14 px rows and 18 px stride.
     */
    private boolean handleContextClick(double mouseX, double mouseY) {
        ItemStack stack = Minecraft.m_91087_().f_91074_.m_150109_().f_35974_.get(contextSlot);
        boolean canUse = stack.m_41614_() || stack.m_41720_() instanceof BlockItem;
        int rowY = contextY + 4;

        if (canUse && inside(mouseX, mouseY, contextX + 4, rowY, contextW - 8, 14)) {
            NetworkHandler.sendToServer(new PacketInventoryUse(contextSlot));
            contextSlot = -1;
            ClientSaoSounds.playClick();
            return true;
        }
        if (canUse) rowY += 18;

        if (inside(mouseX, mouseY, contextX + 4, rowY, contextW - 8, 14)) {
            // Opens the prompt centred over the menu and above it, resets the amount to 1 and
            // focuses the box so typing reaches it.
            askDropAmount = true;
            int inputW = 150, inputH = 78;
            dropInputX = clamp(contextX + contextW / 2 - inputW / 2, 4, this.f_96543_ - inputW - 4);
            dropInputY = contextY - inputH - 8;
            if (dropInputY < 4) dropInputY = 4;
            amountBox.m_94194_(true);
            amountBox.m_94144_("1");
            amountBox.m_93692_(true);
            m_7522_(amountBox);
            ClientSaoSounds.playClick();
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Releasing the left button while dragging is consumed, so the item stays picked up until
        // the next click places it.
        if (button == 0 && draggedSlot >= 0) {
            return true;
        }

        if (button == 1) {
            // Releasing the right button ends the repeat placement in the tick.
            rightHeldSlot = -1;
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    /**
     * An empty or unparsable field gives 1, and 0 is raised to 1; the amount is not capped by the
     * stack size here.
     */
    private int parseAmount() {
        try {
            return Math.max(1, Integer.parseInt(amountBox.m_94155_()));
        } catch (Exception ignored) {
            return 1;
        }
    }

    /**
     * Also clears contextSlot so the menu does not come back behind the closed prompt, and removes
     * focus from the box.
     */
    private void closeDropInput() {
        askDropAmount = false;
        amountBox.m_94194_(false);
        amountBox.m_93692_(false);
        dropInputY = 0;
        dropInputX = 0;

        contextSlot = -1;
        m_7522_(null);
    }

    /**
     * Both edges count as inside, so a rectangle w wide matches w+1 pixel columns.
     */
    private boolean inside(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Cuts characters from the end until the text fits maxWidth minus the width of "...". For
     * example, if the dots measure 9 and maxWidth is 60, the text is cut to 51 or less before
     * "..." is added.
     */
    private String fitText(String text, int maxWidth) {
        if (text == null) return "";
        if (this.f_96547_.m_92895_(text) <= maxWidth) return text;
        String dots = "...";
        int target = Math.max(0, maxWidth - this.f_96547_.m_92895_(dots));
        String trimmed = text;
        while (!trimmed.isEmpty() && this.f_96547_.m_92895_(trimmed) > target) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed + dots;
    }

    @Override
    public void m_7379_() {
        if (parent != null) {
            this.f_96541_.m_91152_(parent);
        } else {
            this.f_96541_.m_91152_(null);
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While the prompt is open its box gets key presses first.
        if (askDropAmount && amountBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }

        // Ctrl+A drops the whole stack of the hovered or dragged slot
        if (!askDropAmount && keyCode == GLFW.GLFW_KEY_A && m_96637_()) {
            // The hovered slot wins over the dragged slot, and the whole count of that stack is
            // sent as the drop amount.
            int targetSlot = hoveredSlot >= 0 ? hoveredSlot : (draggedSlot >= 0 ? draggedSlot : -1);
            if (targetSlot >= 0) {
                ItemStack stack = Minecraft.m_91087_().f_91074_.m_150109_().f_35974_.get(targetSlot);
                if (!stack.m_41619_()) {
                    NetworkHandler.sendToServer(new PacketInventoryDrop(targetSlot, stack.m_41613_()));
                    contextSlot = -1;
                    askDropAmount = false;
                    draggedSlot = -1;
                    ClientSaoSounds.playClick();
                    return true;
                }
            }
        }

        // Escape or the inventory key closes the drop prompt first, then the screen
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == Minecraft.m_91087_().f_91066_.f_92092_.getKey().m_84873_()) {
            if (askDropAmount) {
                closeDropInput();
                return true;
            }
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Typed characters reach the amount box only while the drop prompt is open.
        if (askDropAmount && amountBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
