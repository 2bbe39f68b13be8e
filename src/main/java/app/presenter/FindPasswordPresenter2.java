/*
 * Binds a LifecyclePresenter to FindPasswordContracts.IView and restates its callbacks with
 * @OnLifecycleEvent, so an observer implementation gets the owner's lifecycle events.
 */
package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.login.contracts.FindPasswordContracts;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

public interface FindPasswordPresenter2 extends LifecyclePresenter<FindPasswordContracts.IView> {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    /**
     * Called only on ON_DESTROY, the last event the owner's lifecycle sends.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);
}
