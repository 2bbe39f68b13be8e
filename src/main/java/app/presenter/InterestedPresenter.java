/*
 * Ties a LifecyclePresenter to InterestedContracts.IView, annotating its callbacks so an
 * implementation added as a Lifecycle observer receives its owner's events.
 */
package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.login.contracts.InterestedContracts;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

public interface InterestedPresenter extends LifecyclePresenter<InterestedContracts.IView> {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

    /**
     * Fires on ON_CREATE only; onLifecycleChanged sees that event too.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);

}
