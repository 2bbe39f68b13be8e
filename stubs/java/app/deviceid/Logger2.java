package app.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/*
 * Stand-in for the nubia ReYun analytics SDK's log and device helper (not served): logging to
 * logcat, network checks, storing an event in the event database and stamping a time in the
 * SDK's "ry" preferences.
 */
public class Logger2 {

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logException(Throwable e) {
        Log.e("ReYunSDK", "exception", e);
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean hasNetworkAccess(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Stores one event's bytes in the event database. */
    public static void saveData(Context context, String eventName, byte[] data) {
        EventDatabase db = EventDatabase.getInstance(context);
        db.open();
        db.insert(eventName, data);
        db.close();
    }

    /** Saves the current time under the key in the "ry" preferences. */
    public static void recordTime(Context context, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("ry", Context.MODE_PRIVATE);
        sp.edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
