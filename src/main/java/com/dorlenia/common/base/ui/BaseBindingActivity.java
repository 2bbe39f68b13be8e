package com.dorlenia.common.base.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.uber.autodispose.AutoDisposeConverter;

import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.LifecycleUtils;
import com.dorlenia.common.R;

import app.mvp.LifecyclePresenter;
import app.mvp.MvpView;
import app.mvp.PresenterHost;
import resource.ResourceUtils;

/**
 * 封装 V + P 交互
 *
 * @param <VB> 视图绑定对象
 * @param <V>  需要继承自 {@link MvpView}
 * @param <P>  需要继承自 {@link LifecyclePresenter}
 */
public abstract class BaseBindingActivity<VB extends androidx.viewbinding.ViewBinding, V extends MvpView, P extends LifecyclePresenter<V>>
        extends BaseUIActivity<VB>
        implements PresenterHost<V, P> {
    public final String className = this.getClass().getSimpleName();

    //view & presenter
    public V view;
    public P presenter;

    public void attachPresenter(BasePresenter presenter, MvpView view) {
        getLifecycle().addObserver(presenter);
        presenter.setLifecycleOwner(this);
        presenter.attachView(view);
    }

    public V getView() {
        return view;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * The presenter made at creation, also where a subclass overrides getPresenter() as its
     * factory.
     */
    public P getCreatedPresenter() {
        return presenter;
    }

    /**
     * Makes the presenter. Subclasses override this, or override getPresenter() as their factory,
     * which this then calls.
     */
    public P createPresenter() {
        return getPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    //***********************presenter 相关代码**********************************
    public void setView(V view) {
        this.view = view;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * When createPresenter returns null, nothing is bound to the lifecycle, no view is attached,
     * and presenter stays null.
     */
    public void initMvp() {
        // 获取子类实现的 View 对象
        this.view = getMvpView();
        // 获取子类实现的 Presenter 对象
        this.presenter = createPresenter();

        //如果Presenter存在,则绑定生命周期并绑定View
        if (this.presenter != null) {
            getLifecycle().addObserver(presenter);
            presenter.attachLifecycle(this);
            presenter.attachView(getView());
        }
    }

    /**
     * Presenter and view are created before super.onCreate, so code run by the superclass's
     * onCreate can already reach them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initMvp();
        if (shouldApplyNavBarStyle()) {
            applyNavigationBarColor();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first so destroy callbacks still see the presenter and view; the
        // references are cleared only afterwards.
        super.onDestroy();
        setPresenter(null);
        setView(null);
    }

    @Override
    public void showDialog(String message, String code) {
        // Only the code "408" finishes the activity; any other code, including null, is ignored.
        if ("408".equals(code)) {
            finish();
        }
    }


    /**
     * Screens that draw under the navigation bar return false and keep its colour as it is.
     */
    public boolean shouldApplyNavBarStyle() {
        return true;
    }

    public final void applyNavigationBarColor() {
        getWindow().setNavigationBarColor(ResourceUtils.getColor(R.color.c9)); // 设置自定义颜色
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return LifecycleUtils.bindUntilDestroy(this);
    }
}
