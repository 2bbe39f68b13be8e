/*
 * Binds a LifecyclePresenter to PhoneLogin1Contracts.IView and restates its callbacks with
 * @OnLifecycleEvent, so an observer implementation gets the owner's lifecycle events.
 */
package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.login.contracts.PhoneLogin1Contracts;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

public interface PhoneLogin1Presenter2 extends LifecyclePresenter<PhoneLogin1Contracts.IView> {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    /**
     * Called only on ON_DESTROY, the final event of the owner's lifecycle.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);
}
