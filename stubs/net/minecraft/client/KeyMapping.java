/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    public KeyMapping(String a0, InputConstants.Type a1, int a2, String a3) {
    }
    public boolean m_90859_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Component m_90863_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public InputConstants.Key getKey() {
        throw new UnsupportedOperationException("stand-in");
    }
}
