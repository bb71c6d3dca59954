/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/** The screen of a menu: a centred image with the menu's slots; rendering records the slot items and the labels. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_ = f_97727_ - 94;
    protected final T f_97732_;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        for (Slot slot : f_97732_.f_38839_) graphics.m_280480_(slot.getItem(), f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_);
        m_280003_(graphics, mouseX, mouseY);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97735_ + f_97728_, f_97736_ + f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("container.inventory"), f_97735_ + f_97730_, f_97736_ + f_97731_, 0x404040, false);
    }

    /** The tooltip of the item in the slot under the mouse. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        for (Slot slot : f_97732_.f_38839_)
            if (!slot.getItem().m_41619_() && m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY))
                graphics.m_280153_(f_96547_, slot.getItem(), mouseX, mouseY);
    }

    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        mouseX -= f_97735_;
        mouseY -= f_97736_;
        return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
    }

    /** A left click on a slot clicks it in the menu (shared with the server's player); elsewhere it goes to the widgets. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (int i = 0; i < f_97732_.f_38839_.size(); i++) {
            Slot slot = f_97732_.f_38839_.get(i);
            if (button == 0 && m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY)) {
                f_97732_.clicked(i);
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) return true;
        if (keyCode != f_96541_.f_91066_.f_92092_.getKey().m_84873_()) return false;
        m_7379_();
        return true;
    }

    /** Closing the player's container also closes this screen. */
    @Override
    public void m_7379_() {
        f_96541_.f_91074_.m_6915_();
    }
}
