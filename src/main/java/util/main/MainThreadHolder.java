/*
 * Lazily creates one shared asynchronous Handler on the main looper, using double-checked locking
 * on a volatile field so that concurrent first callers get the same instance.
 */
package util.main;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class MainThreadHolder {
    public static volatile Handler mainHandler;

    public static Handler getMainHandler(){
        if (mainHandler != null)
            return mainHandler;
        synchronized (MainThreadHolder.class){
            if (mainHandler == null)
                mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
            return mainHandler;
        }
    }
}
