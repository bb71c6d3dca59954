/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** "You died!" with a Respawn button. */
public class DeathScreen extends Screen {
    public DeathScreen() {
        super(Component.m_237115_("deathScreen.title"));
    }

    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237115_("deathScreen.respawn"), b -> {
            f_96541_.f_91074_.m_7583_();
            f_96541_.m_91152_(null);
        }).m_252987_(f_96543_ / 2 - 100, f_96544_ / 4 + 72, 200, 20).m_253136_());
    }

    @Override
    public void m_7379_() {
    }
}
