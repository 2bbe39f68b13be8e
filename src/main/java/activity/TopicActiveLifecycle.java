/*
 * Presenter contract for the TopicActiveContract view, with three callbacks that the androidx
 * lifecycle library dispatches to an observing implementation.
 */
package activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;

import com.dorlenia.active.contract.TopicActiveContract;

import org.jetbrains.annotations.NotNull;

/**
 * 参与话题Lifecycle
 */
public interface TopicActiveLifecycle extends LifecyclePresenter<TopicActiveContract.IView> {
    /**
     * Invoked on the owner's ON_CREATE event.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    /**
     * Invoked on ON_DESTROY, the owner's last event.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);

    /**
     * ON_ANY routes each event here, including create and destroy.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);
}
