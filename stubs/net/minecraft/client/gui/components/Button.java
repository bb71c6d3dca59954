/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    public static Button.Builder m_253074_(Component a0, Button.OnPress a1) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class Builder {
        public Button.Builder m_252987_(int a0, int a1, int a2, int a3) {
            throw new UnsupportedOperationException("stand-in");
        }
        public Button m_253136_() {
            throw new UnsupportedOperationException("stand-in");
        }
    }

    public interface OnPress {
        void m_93750_(Button a0);
    }
}
