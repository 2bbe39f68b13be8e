/*
 * Inflates a shell layout once per view and adds the subclass content to it lazily: initLayout,
 * then onLazyInit, run the first time the fragment is both resumed and visible, with visibility
 * taken from setUserVisibleHint, onHiddenChanged or isHidden. The shell's ViewStub hosts an empty
 * or a no-network overlay, and the class also manages a loading dialog, an optional color-cycling
 * shimmer, RxJava disposables and optional EventBus and ARouter hooks. onDestroyView releases the
 * bindings, clears disposables and resets the lazy-init flags, so a new view goes through the same
 * lazy build again.
 */
package com.dorlenia.common.base;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.uber.autodispose.AutoDisposeConverter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.LifecycleUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.common.R;
import com.dorlenia.common.databinding.CommonFragmentBaseBinding;
import com.dorlenia.common.databinding.LayoutCommonEmptyBinding;
import com.dorlenia.common.databinding.LayoutCommonNoNetBinding;
import com.dorlenia.common.dialog.normal.LoadingDialog;

import loading.AnimationConfig;
import loading.ColorCycleAnimation;
import loading.ColorLoadingAnimator;

import app.mvp.MvpView;
import app.mvp.NoNetView;

import resource.ResourceUtils;

import skin.support.content.res.SkinCompatResources;

/**
 * description : Base fragment
 *
 */
public abstract class BaseUiFragment<VB extends ViewBinding> extends Fragment implements MvpView, NoNetView {

    /**
     * Set after the first lazy build; reset in onDestroyView.
     */
    public boolean lazyInited = false;
    public boolean visibleToUser = false;
    public boolean resumed = false;
    /**
     * Set only by setUserVisibleHint; while false, onResume derives visibility from isHidden.
     */
    public boolean visibilityInited = false; // no call back if have not init visibility

    /**
     * Shell binding: baseFm receives the content root and vs is the ViewStub used by the empty and
     * no-network overlays.
     */
    public CommonFragmentBaseBinding baseBinding;
    public LayoutCommonNoNetBinding noNetBinding;
    public LayoutCommonEmptyBinding emptyBinding;
    public VB binding;
    public ColorLoadingAnimator loadingAnimator;
    /**
     * Captured in onCreateView and used by the dialog, drawables and colors, so those helpers need
     * a created view.
     */
    public Activity activity;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public LoadingDialog loadingDialog;
    public View rootView = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Registration here pairs with unregistering in onDestroyView, so isEventBusEnabled must
        // return the same value for the whole view lifetime.
        if (isEventBusEnabled()) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        if (isArouterEnabled()) {
            ARouter.getInstance().inject(this);
        }
        // The root view is kept until onDestroyView releases it. A View can have only one parent, so it
        // is detached from the old one before it is returned again.
        if (rootView == null) {
            baseBinding = CommonFragmentBaseBinding.inflate(inflater, container, false);
            rootView = baseBinding.getRoot();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public final void initLayout() {
        // Called from tryLazyInit; does nothing when the view or shell is gone. initView runs
        // before initListener, so listener setup may use fields that initView assigns.
        if (rootView != null) {
            binding = createBinding(getLayoutInflater());
            if (binding != null && baseBinding != null) {
                baseBinding.baseFm.addView(binding.getRoot());
                // startLoadingAnimation dereferences this animator, so call it only with shimmer
                // enabled and after the lazy build has run.
                if (isShimmerEnabled()) {
                    loadingAnimator = new ColorLoadingAnimator();
                }
                initView(rootView);
                initListener();
            }
        }
    }

    public abstract VB createBinding(LayoutInflater inflater);

    public boolean isShimmerEnabled() {
        return false;
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public boolean isArouterEnabled() {
        return false;
    }

    public void initListener() {
    }

    public void initView(View rootView) {
    }

    public void onLazyInit() {
    }

    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return LifecycleUtils.bindUntilDestroy(this);
    }

    public void onDarkModeChanged(boolean lightMode) {
    }

    public void startLoadingAnimation(View... views) {
        for (View view : views) {
            loadingAnimator.add(createAnimationParams(view));
        }
        loadingAnimator.start();
    }

    public void stopLoadingAnimation() {
        if (loadingAnimator != null) loadingAnimator.stop();
    }

    /**
     * Each view cycles between the skin colors c36 and c42 through a linear interpolator.
     */
    public AnimationConfig createAnimationParams(View view) {
        return new AnimationConfig.Builder()
                .setView(view)
                .setAnimation(new ColorCycleAnimation(SkinCompatResources.getColor(activity, R.color.c36),
                        SkinCompatResources.getColor(activity, R.color.c42),
                        0f, 1000, new LinearInterpolator()))
                .build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isEventBusEnabled()) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        if (isShimmerEnabled()) {
            stopLoadingAnimation();
        }
        // release binding
        if (rootView != null) {
            // The root is detached from its container before all bindings are dropped, so the next
            // onCreateView inflates a fresh shell.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            baseBinding = null;
            binding = null;
            emptyBinding = null;
            noNetBinding = null;
            rootView = null;
        }
        clearDisposables();
        // Reset so a recreated view repeats the lazy build; with visibilityInited false, the next
        // onResume reads visibility from isHidden again.
        visibilityInited = false;
        visibleToUser = false;
        resumed = false;
        lazyInited = false;
        // hideLoading also drops the dialog, so a later showLoading builds a new one with the
        // current activity.
        hideLoading();// hide loading if loading
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Night mode maps to onDarkModeChanged(false) and day mode to true, and only when the
        // theme follows the system; an undefined night mode triggers no call.
        if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            if (DeviceUtils2.isThemeWithSystem()) onDarkModeChanged(false);
        } else if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            if (DeviceUtils2.isThemeWithSystem()) onDarkModeChanged(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    public void showDefaultEmptyView(String msg) {
        showEmptyView(msg, SkinCompatResources.getDrawable(activity, R.drawable.bg_common_empty));
    }

    /**
     * @param msg  emptyView msg
     * @param icon emptyView icon
     */
    public void showEmptyView(String msg, Drawable icon) {
        baseBinding.vs.setLayoutResource(R.layout.layout_common_empty);
        // The stub has a parent only until its first inflate, after which it is gone from the
        // hierarchy; one overlay is therefore inflated per view, repeated calls reuse its binding,
        // and a later call for the other overlay finds its binding null and returns.
        if (baseBinding.vs.getParent() != null) {
            emptyBinding = LayoutCommonEmptyBinding.bind(baseBinding.vs.inflate());
        }
        if (emptyBinding == null) return;
        emptyBinding.getRoot().setVisibility(View.VISIBLE);
        emptyBinding.ivEmptyIcon.setImageDrawable(icon);
        emptyBinding.tvEmptyTitle.setText(msg);
    }

    public void hideEmptyView() {
        if (emptyBinding != null) {
            emptyBinding.getRoot().setVisibility(View.GONE);
        }
    }

    public void showLoading(String msg) {
        // Reuses one dialog until hideLoading drops it; a second call only changes the message.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage(msg).show();
    }

    @Override
    public void showNoNet(View.OnClickListener onClickListener) {
        showNoNetView(ResourceUtils.getString(R.string.common_retry), onClickListener);
    }

    public void showNoNetView(String btnText, View.OnClickListener onClickListener) {
        baseBinding.vs.setLayoutResource(R.layout.layout_common_no_net);
        if (baseBinding.vs.getParent() != null)
            noNetBinding = LayoutCommonNoNetBinding.bind(baseBinding.vs.inflate());
        if (noNetBinding == null) return;
        noNetBinding.getRoot().setVisibility(View.VISIBLE);
        noNetBinding.noNetBtn.setText(btnText);
        noNetBinding.noNetBtn.setOnClickListener(onClickListener);
    }

    @Override
    public void showDialog(String msg, String code) {
        // Only code "-1" shows a toast; any other code, including null, is ignored.
        if ("-1".equals(code)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Dismisses only if showing, then forgets the dialog either way.
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void hideNoNetView() {
        if (noNetBinding != null)
            noNetBinding.getRoot().setVisibility(View.GONE);
    }

    @Deprecated
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // Created on first use. clearDisposables disposes its content but keeps the instance.
        if (disposables == null) disposables = new io.reactivex.disposables.CompositeDisposable();
        disposables.add(disposable);
    }

    public void clearDisposables() {
        if (disposables != null) disposables.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions report here, and the build still waits for resumed as well.
        visibleToUser = !hidden;
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        visibilityInited = true;
        tryLazyInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (!visibilityInited) {
            // Fallback for fragments that never got a visibility hint, such as ones shown by add
            // or show transactions.
            visibleToUser = !isHidden();
        }
        tryLazyInit();
    }

    // builds the content once, when the fragment is both visible and resumed
    private void tryLazyInit() {
        // Example: a fragment added hidden gets onResume with isHidden true, so nothing is built;
        // show() then calls onHiddenChanged(false), both flags are true and the build runs once.
        // lazyInited is set last, so if initLayout or onLazyInit throws, the build is retried on
        // the next trigger.
        if (!lazyInited && visibleToUser && resumed) {
            initLayout();
            onLazyInit();
            lazyInited = true;
        }
    }
}
