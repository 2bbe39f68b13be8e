/*
 * Presenter contract for the work-poster view; each inherited LifecyclePresenter callback is
 * redeclared with the Lifecycle event that should call it.
 */
package poster;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;
import com.dorlenia.user.contract.shareposter.WorkPosterContacts;

import org.jetbrains.annotations.NotNull;

public interface WorkPosterLifecycleObserver extends LifecyclePresenter<WorkPosterContacts.IView> {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    /**
     * ON_ANY delivers all events here, on top of the separate create and destroy callbacks.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);
}
