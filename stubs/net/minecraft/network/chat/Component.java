/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    static MutableComponent m_237113_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    static MutableComponent m_237115_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    static MutableComponent m_237110_(String a0, Object... a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    static MutableComponent m_237119_() {
        throw new UnsupportedOperationException("stand-in");
    }
    default MutableComponent m_6881_() {
        throw new UnsupportedOperationException("stand-in");
    }
    default String getString() {
        throw new UnsupportedOperationException("stand-in");
    }
}
