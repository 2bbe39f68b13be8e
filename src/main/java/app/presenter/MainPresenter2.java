/*
 * Binds a LifecyclePresenter to MainContracts.IView; the annotated callbacks receive lifecycle
 * events once an implementation is registered as a Lifecycle observer.
 */
package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.login.contracts.MainContracts;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

public interface MainPresenter2 extends LifecyclePresenter<MainContracts.IView> {

    /**
     * Receives every event, including those handled by onCreate and onDestroy.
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
