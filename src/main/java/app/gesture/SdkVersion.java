package app.gesture;

import android.os.Build;

/**
 * Andrioid SDK版本
 */
public class SdkVersion {
    /**
     * 当前环境是否支持Android Q.
     *
     * @return 是否支持
     */
    public static boolean isAndroidQ() {
        // Q is API level 29, so this is true on it and on every later level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
