/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    public EditBox(Font a0, int a1, int a2, int a3, int a4, Component a5) {
    }
    public void m_94144_(String a0) {
    }
    public String m_94155_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_94199_(int a0) {
    }
    public void m_94194_(boolean a0) {
    }
    public void m_94182_(boolean a0) {
    }
    public void m_94202_(int a0) {
    }
    public void m_94153_(Predicate<String> a0) {
    }
    public void m_94151_(Consumer<String> a0) {
    }
    public void m_94120_() {
    }
    public void m_257771_(Component a0) {
    }
}
