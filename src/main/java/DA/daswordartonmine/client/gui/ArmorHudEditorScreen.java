/*
 * Edits the armour HUD block's position and visibility by writing to ArmorHudLayout's shared
 * state. A left press inside the group's bounds starts a drag and records where in the block the
 * cursor grabbed it. Each drag event then moves the block's anchor by that offset, and the release
 * saves the layout. Three buttons along the bottom toggle visibility, reset the layout or close.
 * Closing saves again and returns to the parent screen.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.client.hud.ArmorHudLayout;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

/**
 * Lets the player drag the armour HUD block to a new place, hide or show it, or reset it.
 */
public class ArmorHudEditorScreen extends Screen {

    /**
     * Screen that m_7379_ switches back to when the editor closes.
     */
    private final Screen parent;
    /**
     * True from a left press on the HUD group until the next release. While it is set, drags move
     * the group and the preview stays highlighted.
     */
    private boolean dragging;
    /**
     * Cursor position relative to the group's top-left corner at the press, so the block does not
     * jump to put its corner under the cursor.
     */
    private double dragOffsetX;
    private double dragOffsetY;

    public ArmorHudEditorScreen(Screen parent) {
        super(Component.m_237115_("gui.sao.options.armor_hud_editor"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // f_96543_ / 2 - 154 centres a 308-pixel row: three 100-wide buttons with 4-pixel gaps,
        // placed at left, left + 104 and left + 208.
        int left = this.f_96543_ / 2 - 154;
        // Placing the row 28 pixels above the bottom leaves an 8-pixel margin under the
        // 20-pixel-high buttons.
        int y = this.f_96544_ - 28;
        m_142416_(Button.m_253074_(visibleLabel(), b -> {
            // The flag is flipped and saved at once, then the button text is rebuilt from the new
            // value so it reads on or off correctly.
            ArmorHudLayout.get().visible = !ArmorHudLayout.get().visible;
            ArmorHudLayout.save();
            b.m_93666_(visibleLabel());
            ClientSaoSounds.playClick();
        }).m_252987_(left, y, 100, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.sao.armor_hud.reset"), b -> {
            ArmorHudLayout.reset();
            ClientSaoSounds.playClick();
        }).m_252987_(left + 104, y, 100, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.sao.armor_hud.done"), b -> m_7379_())
                .m_252987_(left + 208, y, 100, 20).m_253136_());
    }

    /**
     * Reads the visible flag at each call, so it must be called again after the flag changes for
     * the label to show the new state.
     */
    private static Component visibleLabel() {
        return Component.m_237113_(I18n.m_118938_("gui.sao.armor_hud.visible") + ": "
                + I18n.m_118938_(ArmorHudLayout.get().visible ? "gui.sao.options.on" : "gui.sao.options.off"));
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only a left press over the group starts a drag. Anything else goes to the default
        // handling, which includes the buttons.
        if (button == 0 && ArmorHudLayout.isGroupHovered(mouseX, mouseY, this.f_96543_, this.f_96544_)) {
            // box[0] and box[1] serve as the group's left and top. A press at (120, 80) on a group
            // at (100, 70) gives an offset of (20, 10).
            int[] box = ArmorHudLayout.getGroupBounds(this.f_96543_, this.f_96544_);
            dragging = true;
            dragOffsetX = mouseX - box[0];
            dragOffsetY = mouseY - box[1];
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (dragging) {
            // Keeps the grab offset. With offset (20, 10), a cursor at (150, 90) puts the group's
            // corner at (130, 80), passed along with the screen size.
            ArmorHudLayout.setAnchorPixelPosition(mouseX - dragOffsetX, mouseY - dragOffsetY, this.f_96543_, this.f_96544_);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (dragging) {
            dragging = false;
            // The layout is saved once per drag, on release, not on every drag event.
            ArmorHudLayout.save();
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // A translucent dark fill over the whole screen, drawn first so the preview, title and
        // hint appear above it.
        gfx.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x66000000);
        // The preview stays highlighted during a drag even when the cursor moves outside the
        // group's bounds.
        boolean hovered = dragging || ArmorHudLayout.isGroupHovered(mouseX, mouseY, this.f_96543_, this.f_96544_);
        ArmorHudLayout.renderPreview(gfx, this.f_96543_, this.f_96544_, hovered);
        centered(gfx, this.f_96539_.getString(), 12, SaoUi.GOLD);
        centered(gfx, I18n.m_118938_("gui.sao.armor_hud.drag_hint"), 26, 0xFFFFFFFF);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
    }

    private void centered(GuiGraphics gfx, String text, int y, int color) {
        gfx.m_280056_(this.f_96547_, text, (this.f_96543_ - this.f_96547_.m_92895_(text)) / 2, y, color, true);
    }

    @Override
    public void m_7379_() {
        // Saves on close as well, which also covers Reset, whose handler here calls only
        // ArmorHudLayout.reset.
        ArmorHudLayout.save();
        this.f_96541_.m_91152_(parent);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
