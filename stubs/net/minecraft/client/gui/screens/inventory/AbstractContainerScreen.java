/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    public AbstractContainerScreen(T a0, Inventory a1, Component a2) {
        super(a2);
    }
    protected int f_97726_;
    protected int f_97727_;
    protected int f_97728_;
    protected int f_97729_;
    protected int f_97730_;
    protected int f_97731_;
    protected T f_97732_;
    protected int f_97735_;
    protected int f_97736_;
    protected abstract void m_7286_(GuiGraphics a0, float a1, int a2, int a3);
    protected void m_280003_(GuiGraphics a0, int a1, int a2) {
    }
    protected void m_280072_(GuiGraphics a0, int a1, int a2) {
    }
    protected boolean m_6774_(int a0, int a1, int a2, int a3, double a4, double a5) {
        throw new UnsupportedOperationException("stand-in");
    }
}
