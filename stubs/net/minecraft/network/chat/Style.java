/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

public class Style {
    public Style m_131150_(ResourceLocation a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
