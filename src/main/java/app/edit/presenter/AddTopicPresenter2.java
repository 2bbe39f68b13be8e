/*
 * Declares the topic-picking presenter for AddTopicContract.IView: a keyword search whose boolean
 * says whether creating a topic is allowed, topic types to load and select, and paged results
 * through isFirstPage and nextPage. The lifecycle callbacks are annotated so a lifecycle observer
 * invokes them.
 */
package app.edit.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;

import com.dorlenia.edit.contract.AddTopicContract;

import org.jetbrains.annotations.NotNull;

public interface AddTopicPresenter2 extends LifecyclePresenter<AddTopicContract.IView> {
    void searchTopics(boolean allowCreate, String keyword);

    void loadTopicTypes();

    void setTopicType(int topicType);

    boolean isFirstPage();

    void nextPage();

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
