/*
 * An Optional that always holds its value. Every or variant checks its argument for null and then
 * ignores it, returning this holder or its value.
 */
package util.main;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.utils.Optional;

import androidx.core.util.Preconditions;
import androidx.core.util.Supplier;

public final class PresentOptional<T> extends Optional<T> {
    public final T value;

    public PresentOptional(T value) {
        this.value = value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public T or(T defaultValue) {
        Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
        return value;
    }

    @Override
    public Optional<T> or(Optional<? extends T> secondChoice) {
        Preconditions.checkNotNull(secondChoice);
        return this;
    }

    @Override
    public T or(Supplier<? extends T> supplier) {
        Preconditions.checkNotNull(supplier);
        return value;
    }

    @Override
    public T orNull() {
        return value;
    }

    @Override
    public int hashCode() {
        // Both hashCode and equals call methods on value, so they need a non-null value; equality
        // holds only against another PresentOptional with an equal value.
        return 1502476572 + value.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (object instanceof PresentOptional<?>) {
            PresentOptional<?> other = (PresentOptional<?>) object;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public String toString() {
        return "Optional.of(" + value + ")";
    }
}
