/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens;

public class DirectJoinServerScreen extends Screen {
    public DirectJoinServerScreen() {
        super(net.minecraft.network.chat.Component.m_237119_());
    }

}
