/*
 * Binds a LifecyclePresenter to HomeRecommendUserContract.IView; the three annotated callbacks
 * receive lifecycle events once an implementation observes a Lifecycle.
 */
package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.login.contracts.HomeRecommendUserContract;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

public interface HomeRecommendUserPresenter2 extends LifecyclePresenter<HomeRecommendUserContract.IView> {


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);


    /**
     * Carries no lifecycle annotation, so no lifecycle event triggers it; callers invoke it
     * directly.
     */
    void refresh();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);


}
