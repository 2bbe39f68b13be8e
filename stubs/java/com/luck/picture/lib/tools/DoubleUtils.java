package com.luck.picture.lib.tools;

import android.os.SystemClock;

/*
 * Stand-in for PictureSelector 2.x (the app's fork is not served): swallows a second tap within
 * 800 ms.
 */
public class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
