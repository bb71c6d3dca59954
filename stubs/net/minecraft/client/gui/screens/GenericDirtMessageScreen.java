/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Shows its message (e.g. "Saving world"). */
public class GenericDirtMessageScreen extends Screen {
    public GenericDirtMessageScreen(Component message) {
        super(message);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280614_(f_96547_, f_96539_, (f_96543_ - f_96547_.m_92852_(f_96539_)) / 2, 70, 0xFFFFFF, true);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
