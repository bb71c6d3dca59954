/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

/** A value made on first use. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }
    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T value() {
        if (supplier == null) return null;
        // A supplier that gives null is asked again on the next call, whereas Forge's LazyOptional
        // throws IllegalStateException for a null supplied value.
        if (value == null) value = supplier.get();
        return value;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        T v = value();
        if (v != null) consumer.accept(v);
    }
    public boolean isPresent() { return value() != null; }
    public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
        T v = value();
        return v == null ? empty() : of(() -> mapper.apply(v));
    }
    public Optional<T> resolve() { return Optional.ofNullable(value()); }
    public T orElse(T other) {
        T v = value();
        return v != null ? v : other;
    }
}
