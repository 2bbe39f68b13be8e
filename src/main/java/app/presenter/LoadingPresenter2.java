/*
 * Binds a LifecyclePresenter to LoadingContracts.IView; @OnLifecycleEvent on each override lets an
 * observer implementation receive the owner's lifecycle events.
 */
package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.login.contracts.LoadingContracts;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

public interface LoadingPresenter2 extends LifecyclePresenter<LoadingContracts.IView> {

    /**
     * Runs on every event, ON_CREATE and ON_DESTROY included.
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
