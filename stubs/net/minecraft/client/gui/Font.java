/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui;

import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public int m_92895_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_92852_(FormattedText a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public String m_92834_(String a0, int a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public List<FormattedCharSequence> m_92923_(FormattedText a0, int a1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
