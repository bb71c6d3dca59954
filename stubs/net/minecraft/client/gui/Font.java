/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

/** A monospaced font: every character is 6 pixels wide, a line 9 pixels high. */
public class Font {
    public static final int CHAR_WIDTH = 6;

    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public int m_92852_(FormattedText text) {
        return m_92895_(text.getString());
    }

    public String m_92834_(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), Math.max(0, maxWidth / CHAR_WIDTH)));
    }

    /** Wraps the text at spaces (or mid-word when a word is too long) into lines at most maxWidth wide. */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        int perLine = Math.max(1, maxWidth / CHAR_WIDTH);
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String rest = paragraph;
            while (rest.length() > perLine) {
                int cut = rest.lastIndexOf(' ', perLine);
                String line = rest.substring(0, cut > 0 ? cut : perLine);
                lines.add(() -> line);
                rest = rest.substring(cut > 0 ? cut + 1 : perLine);
            }
            String last = rest;
            lines.add(() -> last);
        }
        return lines;
    }
}
