/*
 * Binds a LifecyclePresenter for LiveContract.IView to Android lifecycle events. The three
 * inherited callbacks are re-declared with @OnLifecycleEvent, so an observing implementation gets
 * onCreate on ON_CREATE, onDestroy on ON_DESTROY, and onLifecycleChanged on every event, those two
 * included.
 */
package app.live;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;
import com.dorlenia.live.contact.LiveContract;

import org.jetbrains.annotations.NotNull;

/**
 * Description : （生命周期观察者）
 */
public interface LiveLifecycleObserver extends LifecyclePresenter<LiveContract.IView> {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);
}
