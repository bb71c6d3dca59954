/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/** A named key binding: presses of its key are counted until consumed. */
public class KeyMapping {
    /** Every key mapping made, as vanilla keeps them all to dispatch key presses. */
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.key = new InputConstants.Key(keyCode);
        ALL.add(this);
    }

    /** Stand-in: a press (down and up) of the key with this GLFW code, for every mapping bound to it. */
    public static void click(int keyCode) {
        for (KeyMapping mapping : ALL)
            if (mapping.key.m_84873_() == keyCode) mapping.clickCount++;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public Component m_90863_() {
        return Component.m_237113_(key.getDisplayName());
    }

    public InputConstants.Key getKey() {
        return key;
    }
}
