/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field: typed characters are appended while it is focused, Backspace deletes the last one. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = text -> true;
    private Consumer<String> responder;
    private Component hint;
    private int textColor = 0xE0E0E0;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String text) {
        if (!filter.test(text)) return;
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    public String m_94155_() {
        return value;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) m_94144_(value.substring(0, maxLength));
    }

    public void m_94194_(boolean visible) {
        this.visible = visible;
    }

    /**
     * Ignored: no border is drawn here, unlike Minecraft's EditBox.
     */
    public void m_94182_(boolean bordered) {
    }

    public void m_94202_(int color) {
        textColor = color;
    }

    public void m_94153_(Predicate<String> filter) {
        this.filter = filter;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void m_94120_() {
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!visible || !m_93696_()) return false;
        if (codePoint < ' ' || codePoint == 127 || codePoint == '\u00a7') return false;
        // Appends at the end; Minecraft inserts at the cursor.
        if (value.length() < maxLength) m_94144_(value + codePoint);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only Backspace (259) is handled, always deleting the last character; Minecraft's EditBox
        // also moves a cursor, deletes forward and handles copy and paste.
        if (!visible || !m_93696_() || keyCode != 259) return false;
        if (!value.isEmpty()) m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!value.isEmpty()) graphics.m_280056_(font, value, getX() + 4, getY() + (height - 8) / 2, textColor, true);
        else if (hint != null && !m_93696_()) graphics.m_280614_(font, hint, getX() + 4, getY() + (height - 8) / 2, 0x707070, false);
    }
}
