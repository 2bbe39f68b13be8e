/*
 * Wraps logcat so every call writes only while the running application is debuggable: each
 * overload ends in a call that checks isDisabled before logging. Messages pass through
 * String.valueOf, so a null message logs as "null". The class also holds two fixed build switches
 * read by other code.
 */
package log;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.norberex.basecore.constants.BaseApplication;

/**
 * 日志工具类及构建开关
 * <p>
 * Writes to logcat only in a debuggable build ({@link #isDebug()}). The switches
 * {@link #isHuiUpgrade()} and {@link #isOrgUpload()} select the alternate upgrade server and the
 * unchecked avatar upload; both are off in this build.
 */
public class Logger2 {

    private static final String DEFAULT_TAG = "Logger2";
    private static final boolean HUI_UPGRADE = false;
    private static final boolean ORG_UPLOAD = false;

    /**
     * Whether the app is a debuggable build.
     */
    public static boolean isDebug() {
        BaseApplication app = BaseApplication.getInstance();
        // No application instance yet counts as not debuggable, so nothing is logged before it
        // exists.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Whether logging is off (release build).
     */
    public static boolean isDisabled() {
        // Not cached: every log call checks the debuggable flag again.
        return !isDebug();
    }

    public static boolean isHuiUpgrade() {
        return HUI_UPGRADE;
    }

    public static boolean isOrgUpload() {
        return ORG_UPLOAD;
    }

    public static void log(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logObject(String tag, Object object) {
        // String.valueOf uses the object's toString, or "null" for null.
        d(tag, String.valueOf(object));
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (!isDisabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (!isDisabled()) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, Object msg) {
        info(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (!isDisabled()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (!isDisabled()) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(Throwable tr) {
        // The throwable's own string becomes the message, and its stack trace is logged with it.
        error(DEFAULT_TAG, String.valueOf(tr), tr);
    }

    public static void error(String msg, Throwable tr) {
        error(DEFAULT_TAG, msg, tr);
    }

    public static void error(String tag, String msg) {
        if (!isDisabled()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (!isDisabled()) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
