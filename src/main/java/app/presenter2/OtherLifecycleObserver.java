/*
 * Attaches a presenter for the OtherContract view to an androidx Lifecycle, the annotations naming
 * which event reaches which method.
 */
package app.presenter2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.common.presenter.contracts.OtherContract;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

public interface OtherLifecycleObserver extends LifecyclePresenter<OtherContract.IView> {
    /**
     * Called for every event, so a create event reaches both here and onCreate.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);
}
