/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/** A chat line starting with the given text; Enter sends it (a command when it starts with "/") and closes. */
public class ChatScreen extends Screen {
    private final String initial;
    private EditBox input;

    public ChatScreen(String initial) {
        super(Component.m_237115_("chat_screen.title"));
        this.initial = initial;
    }

    @Override
    protected void m_7856_() {
        input = new EditBox(f_96547_, 4, f_96544_ - 12, f_96543_ - 4, 12, Component.m_237115_("chat.editBox"));
        input.m_94199_(256);
        input.m_94144_(initial);
        m_142416_(input);
        m_264313_(input);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 257 && keyCode != 335) return super.m_7933_(keyCode, scanCode, modifiers);
        String text = input.m_94155_().trim();
        if (!text.isEmpty() && f_96541_.m_91403_() != null) {
            if (text.startsWith("/")) f_96541_.m_91403_().m_246623_(text.substring(1));
            else f_96541_.m_91403_().m_246175_(text);
        }
        f_96541_.m_91152_(null);
        return true;
    }
}
