package androidx.camera.core.impl.utils;

import android.view.Surface;

/*
 * Stand-in for CameraX camera-core (not served): conversion of Surface rotation constants.
 */
public final class CameraOrientationUtil {

    private CameraOrientationUtil() {
    }

    /** Surface.ROTATION_0/90/180/270 to 0/90/180/270 degrees. */
    public static int surfaceRotationToDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }
}
