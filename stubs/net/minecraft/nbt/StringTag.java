/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.nbt;

public class StringTag implements Tag {
    public static StringTag m_129297_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
