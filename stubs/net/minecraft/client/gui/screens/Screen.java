/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen extends AbstractContainerEventHandler {
    protected Screen(Component a0) {
    }
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected Component f_96539_;
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void m_169413_() {
    }
    protected void m_232761_() {
    }
    protected void m_264313_(GuiEventListener a0) {
    }
    public Component m_96636_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public static boolean m_96637_() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void m_7856_() {
    }
    public void m_88315_(GuiGraphics a0, int a1, int a2, float a3) {
    }
    public boolean m_7933_(int a0, int a1, int a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_5534_(char a0, int a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_6050_(double a0, double a1, double a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_94757_(double a0, double a1) {
    }
    public boolean m_7043_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_86600_() {
    }
    public void m_7379_() {
    }
    public void m_7861_() {
    }
    public void m_280273_(GuiGraphics a0) {
    }
}
