package util.concurrent;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes the Handler that callbacks are posted to: the calling thread's, or the main thread's when the
 * calling thread has no Looper.
 */
public final class CallbackHandlerFactory {

    private CallbackHandlerFactory() {
    }

    public static Handler create() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }
}
