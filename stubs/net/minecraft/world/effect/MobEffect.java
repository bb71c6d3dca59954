/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffect {
    public boolean m_19486_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Component m_19482_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
