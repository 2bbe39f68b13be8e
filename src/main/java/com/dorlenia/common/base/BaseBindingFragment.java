/*
 * Gives a view-binding fragment a presenter whose lifetime follows the fragment: createPresenter
 * is called in onCreate, and the presenter is registered as a lifecycle observer and attached to
 * the fragment as its view, detached in onDestroyView and attached again when a new view is
 * created.
 */
package com.dorlenia.common.base;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.basecore.base.BasePresenter;

import app.mvp.MvpView;

/**
 * description : BaseBindingFragment
 *
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, V extends MvpView, P extends BasePresenter<V>> extends BaseUiFragment<VB> {
    public P presenter;

    /**
     * For extra presenters; unlike onCreate it attaches the given view, which need not be this
     * fragment.
     */
    public void initPresenter(BasePresenter presenter, MvpView mvpView) {
        getLifecycle().addObserver(presenter);
        presenter.setLifecycleOwner(this);
        presenter.attachView(mvpView);
    }

    public P getPresenter() {
        return presenter;
    }

    public abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result is allowed and skips every presenter step in this class.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.setLifecycleOwner(this);
            getLifecycle().addObserver(presenter);
            presenter.attachView(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView detached it: a new view attaches it again.
        if (presenter != null && presenter.getView() == null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
