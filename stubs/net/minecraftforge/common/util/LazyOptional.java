/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.common.util;

import java.util.Optional;

public class LazyOptional<T> {
    public void ifPresent(NonNullConsumer<? super T> a0) {
    }
    public boolean isPresent() {
        throw new UnsupportedOperationException("stand-in");
    }
    public <U> LazyOptional<U> map(NonNullFunction<? super T,? extends U> a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Optional<T> resolve() {
        throw new UnsupportedOperationException("stand-in");
    }
    public T orElse(T a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
