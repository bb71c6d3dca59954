/*
 * Shows a centred 220 by 84 panel with an item stack, its count and its name. Take and Leave each
 * send a PacketLootResponse for entityId to the server, carrying true or false, and then close the
 * screen. The entity id and stack come from the constructor. No response is sent from here except
 * by one of the two buttons.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketLootResponse;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Asks whether to pick up a loot item the player is crouching next to; answers the server with Take or Leave.
 */
public class LootPickupScreen extends Screen {

    private static final int WIDTH = 220;
    private static final int HEIGHT = 84;

    /**
     * Identifies the loot to the server; it is sent back unchanged in the response.
     */
    private final int entityId;
    private final ItemStack stack;

    public LootPickupScreen(int entityId, ItemStack stack) {
        super(Component.m_237115_("gui.sao.loot_pickup.title"));
        this.entityId = entityId;
        this.stack = stack;
    }

    @Override
    protected void m_7856_() {
        int left = (this.f_96543_ - WIDTH) / 2;
        // The buttons sit 56 pixels below the panel top, leaving 8 pixels beneath their 20-pixel
        // height in the 84-pixel panel.
        int y = (this.f_96544_ - HEIGHT) / 2 + 56;
        m_142416_(Button.m_253074_(Component.m_237115_("gui.sao.loot_pickup.take"), b -> answer(true))
                .m_252987_(left + 8, y, 98, 20).m_253136_());
        // Leave starts at WIDTH - 106 = 114, so its 98-pixel width ends 8 pixels from the right
        // edge, mirroring Take's 8-pixel inset on the left.
        m_142416_(Button.m_253074_(Component.m_237115_("gui.sao.loot_pickup.leave"), b -> answer(false))
                .m_252987_(left + WIDTH - 106, y, 98, 20).m_253136_());
    }

    /**
     * Plays the click, sends the answer and then closes, so each button press sends one response.
     */
    private void answer(boolean accepted) {
        ClientSaoSounds.playClick();
        NetworkHandler.sendToServer(new PacketLootResponse(entityId, accepted));
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        int left = (this.f_96543_ - WIDTH) / 2;
        int top = (this.f_96544_ - HEIGHT) / 2;
        SaoUi.panel(gfx, left, top, WIDTH, HEIGHT);
        SaoUi.text(gfx, this.f_96539_.getString(), left + 8, top + 8, WIDTH - 16, SaoUi.text());
        gfx.m_280480_(stack, left + 8, top + 24);
        // Text starts at left + 30, beside the item icon drawn at left + 8, and sits 5 pixels
        // lower to line up with it. A stack of 3 shows as "3x " followed by its name.
        SaoUi.text(gfx, stack.m_41613_() + "x " + stack.m_41786_().getString(), left + 30, top + 29, WIDTH - 38, SaoUi.text());
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
