/*
 * Presenter contract for FindIndexContacts.IView whose annotated callbacks let an observed
 * LifecycleOwner call onCreate at ON_CREATE and onDestroy at ON_DESTROY.
 */
package app.topic.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.topic.contract.FindIndexContacts;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

public interface FindIndexPresenter2 extends LifecyclePresenter<FindIndexContacts.IView> {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);

    /**
     * Invoked for every lifecycle event, including the two above; the event parameter identifies
     * the transition.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

}
