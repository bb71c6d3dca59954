/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;

    private NonNullList(List<E> delegate) {
        this.delegate = delegate;
    }

    public static <E> NonNullList<E> create() {
        return new NonNullList<>(new ArrayList<>());
    }

    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        Objects.requireNonNull(defaultValue);
        // Growable here; Minecraft backs withSize by a fixed-size list, so add and remove throw
        // UnsupportedOperationException there.
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, defaultValue)));
    }

    public E get(int index) {
        return delegate.get(index);
    }

    public E set(int index, E value) {
        return delegate.set(index, Objects.requireNonNull(value));
    }

    public void add(int index, E value) {
        delegate.add(index, Objects.requireNonNull(value));
    }

    public E remove(int index) {
        return delegate.remove(index);
    }

    public int size() {
        return delegate.size();
    }
}
