/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public MutableComponent m_130940_(ChatFormatting a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public MutableComponent m_130944_(ChatFormatting... a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public MutableComponent m_130938_(java.util.function.UnaryOperator<Style> a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public MutableComponent m_7220_(Component a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public MutableComponent m_130946_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
