package androidx.camera.core.impl;

/*
 * Stand-in for CameraX camera-core (not served): the configuration of a use case and its builder.
 */
public interface UseCaseConfig<T> {

    interface Builder<T, C extends UseCaseConfig<T>, B> {

        /** The configuration built so far. */
        C getUseCaseConfig();
    }
}
