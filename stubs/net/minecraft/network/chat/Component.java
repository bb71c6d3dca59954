/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }
    static MutableComponent m_237119_() {
        return m_237113_("");
    }
    default MutableComponent m_6881_() {
        return m_237113_(getString());
    }
    default String getString() {
        return "";
    }
}
