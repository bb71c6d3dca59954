/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.core;

import java.util.AbstractList;

public class NonNullList<E> extends AbstractList<E> {
    public E get(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int size() {
        throw new UnsupportedOperationException("stand-in");
    }
}
