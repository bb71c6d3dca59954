/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    public boolean f_93623_;
    public void m_93666_(Component a0) {
    }
    public void m_252865_(int a0) {
    }
    public void m_253211_(int a0) {
    }
    public void m_93674_(int a0) {
    }
    public void m_93692_(boolean a0) {
    }
    public boolean m_93696_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_88315_(GuiGraphics a0, int a1, int a2, float a3) {
    }
    public boolean m_6375_(double a0, double a1, int a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_7933_(int a0, int a1, int a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_5534_(char a0, int a1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
