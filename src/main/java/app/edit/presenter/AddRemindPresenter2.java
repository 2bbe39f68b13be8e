/*
 * Declares the remind-person presenter for AddRemindContract.IView: one keyword search plus the
 * lifecycle callbacks. The annotations let a lifecycle observer drive the presenter, with
 * onLifecycleChanged receiving every event, ON_CREATE and ON_DESTROY included, alongside their own
 * callbacks.
 */
package app.edit.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;

import com.dorlenia.edit.contract.AddRemindContract;

import org.jetbrains.annotations.NotNull;

public interface AddRemindPresenter2 extends LifecyclePresenter<AddRemindContract.IView> {
    void searchRemindPersons(String keyword);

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
