/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

/** Stand-in: nothing is drawn, so text keeps no style. */
public final class Style {
    private Style() {
    }

    public Style m_131150_(ResourceLocation font) {
        return this;
    }
}
