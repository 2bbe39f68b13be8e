/*
 * Declares the add-goods presenter for AddGoodsContract.IView with no operations of its own, only
 * the lifecycle callbacks, annotated so a lifecycle observer calls onCreate at ON_CREATE,
 * onDestroy at ON_DESTROY and onLifecycleChanged for every event.
 */
package app.edit.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;

import com.dorlenia.edit.contract.AddGoodsContract;

import org.jetbrains.annotations.NotNull;

public interface AddGoodsPresenter extends LifecyclePresenter<AddGoodsContract.IView> {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);
}
