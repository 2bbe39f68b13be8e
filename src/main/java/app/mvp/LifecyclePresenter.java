/*
 * Presenter contract tied to an androidx Lifecycle. Once it is registered as an observer on a
 * LifecycleOwner, the annotated methods are called on create, on destroy and on every event.
 */
package app.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import org.jetbrains.annotations.NotNull;

/**
 * mvp生命周期管理
 */
public interface LifecyclePresenter<V extends MvpView> extends LifecycleObserver {

    @Deprecated
    void attachView(V mvpView);

    void attachLifecycle(LifecycleOwner lifecycleOwner);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);

    /**
     * ON_ANY fires for every event, including create and destroy, alongside their own callbacks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

}
