/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    public AbstractSliderButton(int a0, int a1, int a2, int a3, Component a4, double a5) {
    }
    protected double f_93577_;
    protected abstract void m_5695_();
    protected abstract void m_5697_();
}
