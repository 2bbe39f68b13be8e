/*
 * Declares the video work editor presenter for EditVideoWorkContract.iView with no operations
 * beyond the lifecycle callbacks, annotated so a lifecycle observer calls onCreate at ON_CREATE,
 * onDestroy at ON_DESTROY and onLifecycleChanged for every event.
 */
package app.edit.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;

import com.dorlenia.edit.contract.EditVideoWorkContract;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter 接口定义类
 */
public interface EditVideoWorkPresenter2 extends LifecyclePresenter<EditVideoWorkContract.iView> {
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
