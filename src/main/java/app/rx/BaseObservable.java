/*
 * Abstract Observable base that adds a connect hook and an asObservable view hiding the concrete
 * type. Subclasses must implement both subscribeActual and connect.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.SchedulerSupport;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class BaseObservable<T> extends Observable<T> {
    /**
     * The ObservableHide wrapper keeps callers from casting the result back to this type to reach
     * connect.
     */
    @CheckReturnValue
    @NonNull
    @SchedulerSupport(SchedulerSupport.NONE)
    public Observable<T> asObservable() {
        // Passes the ObservableHide wrapper through RxJavaPlugins.onAssembly so any registered
        // assembly hooks see it.
        return RxJavaPlugins.onAssembly(new ObservableHide<T>(this));
    }

    public abstract void connect(@NonNull Consumer<? super Disposable> connection);
}
