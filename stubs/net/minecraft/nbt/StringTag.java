/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.nbt;

import net.minecraft.network.FriendlyByteBuf;

public class StringTag implements Tag {
    final String value;

    private StringTag(String value) {
        this.value = value;
    }
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }
    public byte getId() {
        return 8;
    }
    public StringTag m_6426_() {
        return this;
    }
    public void write(FriendlyByteBuf buf) {
        buf.m_130072_(value, Short.MAX_VALUE);
    }
    public boolean equals(Object o) {
        return o instanceof StringTag t && t.value.equals(value);
    }
    public int hashCode() {
        return value.hashCode();
    }
    public String toString() {
        return '"' + value + '"';
    }
}
