package cn.talletia.bbs.utils;

import android.util.Log;

/**
 * Debug log of the forum app, under the tag "bbs".
 */
public class LogUtil {

    private static final String TAG = "bbs";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        System.out.println(msg);
    }
}
