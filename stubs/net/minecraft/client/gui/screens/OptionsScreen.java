/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;

public class OptionsScreen extends Screen {
    public OptionsScreen(Screen a0, Options a1) {
        super(net.minecraft.network.chat.Component.m_237119_());
    }
}
