package cn.nubia.analytic.sdk;

import android.content.Context;
import android.util.Log;

import java.util.List;

/*
 * Stand-in for the nubia system analytics SDK (not served), an analytics service: data handed to
 * it is only counted in the debug log; nothing is sent.
 */
public class NubiaAnalytic {
    private static final String TAG = "NubiaAnalytic";

    public static void sendData(Context context, List<String> data, boolean realtime) {
        Log.d(TAG, "dropped " + (data == null ? 0 : data.size()) + " records, realtime=" + realtime);
    }
}
