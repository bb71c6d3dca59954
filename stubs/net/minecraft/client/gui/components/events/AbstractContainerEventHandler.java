/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.components.events;

public abstract class AbstractContainerEventHandler implements GuiEventListener {
    public boolean m_6375_(double a0, double a1, int a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_6348_(double a0, double a1, int a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_7979_(double a0, double a1, int a2, double a3, double a4) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_7522_(GuiEventListener a0) {
    }
}
