/*
 * Base class for Disposables whose teardown runs on the Android main thread; isDisposed reports
 * the flag that dispose sets.
 */
package app.rx.support;

import androidx.annotation.RestrictTo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class MainThreadDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {
        // Only the first caller wins compareAndSet, so onDispose runs at most once; off the main
        // thread it is posted there, and isDisposed is already true before it runs.
        if (disposed.compareAndSet(false, true)) {
            if (MainThreads.isMainThread()) {
                onDispose();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override public void run() {
                        onDispose();
                    }
                });
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    public abstract void onDispose();
}
