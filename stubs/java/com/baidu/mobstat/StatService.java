package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/*
 * Stand-in for the Baidu Mobile Statistics SDK (not served), an analytics service: events are
 * only written to the debug log; nothing is recorded or sent.
 */
public class StatService {
    private static final String TAG = "StatService";

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
