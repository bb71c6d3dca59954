/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.nbt;

public class ListTag extends CollectionTag<Tag> {
    public int size() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ListTag() {
    }
    public String m_128778_(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Tag get(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
