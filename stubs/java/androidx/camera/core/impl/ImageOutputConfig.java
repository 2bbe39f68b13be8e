package androidx.camera.core.impl;

import android.util.Size;

/*
 * Stand-in for CameraX camera-core (not served): the image output settings of a use case
 * configuration and its builder.
 */
public interface ImageOutputConfig {

    /** A Surface.ROTATION_* value, or valueIfMissing when none is set. */
    int getTargetRotation(int valueIfMissing);

    Size getTargetResolution(Size valueIfMissing);

    interface Builder<B> {

        B setTargetRotation(int rotation);

        B setTargetResolution(Size resolution);
    }
}
