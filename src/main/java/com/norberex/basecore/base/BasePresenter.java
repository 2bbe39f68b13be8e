package com.norberex.basecore.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;
import app.mvp.MvpView;

/**
 * Presenter 基类
 * <p>
 * The host (activity, fragment or dialog) adds the presenter as lifecycle observer, hands over
 * itself as lifecycle owner and attaches the view. Requests are bound to the owner with
 * {@code observable.as(bindToLifecycle())}, so they are disposed when the owner is destroyed.
 * The view reference is dropped on detachView or when the owner is destroyed; check
 * {@link #getView()} for null in late callbacks.
 *
 * @param <V> view of the contract
 */
public class BasePresenter<V extends MvpView> implements LifecyclePresenter<V> {

    private V view;
    private LifecycleOwner lifecycleOwner;

    public V getView() {
        return view;
    }

    /**
     * Takes any MvpView, as hosts pass themselves; it must be of the contract's view type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attachView(MvpView mvpView) {
        this.view = (V) mvpView;
    }

    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        attachLifecycle(lifecycleOwner);
    }

    /**
     * Disposes the stream when the lifecycle owner is destroyed, like
     * LifecycleUtils.bindUntilDestroy does for the UI classes.
     */
    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        detachView();
    }

    @Override
    public void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event) {
    }
}
