package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.login.contracts.SplashContracts;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

/**
 * Splash screen presenter, tied to the owner's lifecycle.
 */
public interface SplashPresenter2 extends LifecyclePresenter<SplashContracts.IView> {

    /**
     * ON_ANY delivers every event, alongside the onCreate and onDestroy callbacks.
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

    /**
     * Start screen (ad pages) of the given kind; the view gets it, or null when there is none.
     */
    void loadStartScreen(String type);

    /**
     * App settings; they are stored for the screens that read them.
     */
    void loadAppInfo();
}
