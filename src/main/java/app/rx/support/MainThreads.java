/*
 * Answers whether the current thread is the Android main thread by comparing its Looper with the
 * main Looper.
 */
package app.rx.support;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import io.reactivex.functions.BooleanSupplier;

import com.uber.autodispose.android.AutoDisposeAndroidPlugins;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreads {

    public static final BooleanSupplier mainThreadChecker = new BooleanSupplier() {
        @Override public boolean getAsBoolean() throws Exception {
            return isMainLooper();
        }
    };


    public static boolean isMainThread() {
        // The check goes through AutoDispose's plugin hook, which can substitute its own answer
        // for mainThreadChecker.
        return AutoDisposeAndroidPlugins.onCheckMainThread(mainThreadChecker);
    }

    public static boolean isMainLooper() throws Exception {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
