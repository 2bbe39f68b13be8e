/*
 * Presenter contract for the LotteryDetailContract view; the androidx lifecycle library calls its
 * annotated callbacks once an implementation observes an owner.
 */
package activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;

import com.dorlenia.active.contract.LotteryDetailContract;

import org.jetbrains.annotations.NotNull;

/**
 * LotteryDetailLifecycle
 */
public interface LotteryDetailLifecycle extends LifecyclePresenter<LotteryDetailContract.IView> {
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
     * Receives each event, so it runs alongside onCreate and onDestroy too.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);
}
