package androidx.camera.core.impl.utils;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import java.io.Serializable;

/*
 * Stand-in for CameraX camera-core (not served): an immutable holder of an optional non-null
 * value, the base of util.main.PresentOptional.
 */
public abstract class Optional<T> implements Serializable {

    public abstract boolean isPresent();

    /** The value; only valid when isPresent. */
    public abstract T get();

    public abstract T or(T defaultValue);

    public abstract Optional<T> or(Optional<? extends T> secondChoice);

    public abstract T or(Supplier<? extends T> supplier);

    @Nullable
    public abstract T orNull();

    @Override
    public abstract boolean equals(@Nullable Object object);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
