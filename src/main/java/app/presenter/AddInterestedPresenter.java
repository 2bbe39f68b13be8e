/*
 * Binds a LifecyclePresenter to AddInterestedContracts.IView, annotating its lifecycle callbacks
 * so an implementation registered as a Lifecycle observer receives its owner's events.
 */
package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.login.contracts.AddInterestedContracts;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

public interface AddInterestedPresenter extends LifecyclePresenter<AddInterestedContracts.IView> {

    /**
     * Runs on every event; ON_CREATE and ON_DESTROY also reach their own handlers.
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
