/*
 * Builds a common screen frame around each subclass's own content: initView inflates a root layout
 * with a title toolbar, a content frame that receives the binding from createContentBinding, and
 * one ViewStub shared by the empty and no-network states. The toolbar setters, state views and
 * guide animation all work through the bindings filled in there, so they need initView to have run
 * first. The loading dialog is made lazily, dropped on hide and rebuilt on the next show.
 * Lifecycle overrides register EventBus and route injection before super.onCreate, report page
 * pause and resume to the analytics SDK, and undo registration, guides, loading and subscriptions
 * on destroy.
 */
package com.dorlenia.common.base.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.uber.autodispose.AutoDisposeConverter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nubia.reyun.sdk.ReYunSDK;
import com.norberex.basecore.base.BaseCoreActivity;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.LifecycleUtils;
import com.dorlenia.common.R;
import com.dorlenia.common.databinding.ActivityBaseUiBinding;
import com.dorlenia.common.databinding.LayoutBaseUiTitleBinding;
import com.dorlenia.common.databinding.LayoutCommonEmptyBinding;
import com.dorlenia.common.databinding.LayoutCommonNoNetBinding;
import com.dorlenia.common.dialog.normal.LoadingDialog;

import app.mvp.MvpView;
import app.mvp.NoNetView;
import app.navigation.NavigationView;
import resource.ResourceUtils;

/**
 * <p>
 * 基础配置 Activity
 *
 * @param <VB> 内容视图绑定对象
 */
public abstract class BaseUIActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseCoreActivity
        implements NavigationView, MvpView, NoNetView {

    /**
     * Pool for subscriptions added through addDisposable; onCreate puts a fresh pool here after
     * super.onCreate, and onDestroy disposes it through disposeAll.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Filled by initView; emptyBinding and noNetBinding stay null until their state is first
     * shown.
     */
    public ActivityBaseUiBinding rootBinding;
    public LayoutBaseUiTitleBinding titleBinding;
    public LayoutCommonEmptyBinding emptyBinding;
    public LayoutCommonNoNetBinding noNetBinding;

    /**
     * The subclass's content view, made by createContentBinding and placed in the root content
     * frame during initView.
     */
    public VB binding;
    /** The same content binding as {@link #binding}, under the name some screens use. */
    public VB viewBinding;


    /**
     * Found in the inflated toolbar menu and hidden at first; a screen shows and titles them
     * itself.
     */
    public MenuItem mainMenuItem;
    public MenuItem subMenuItem;

    /**
     * Null whenever no dialog is in use, because hideLoading drops it after dismissing.
     */
    public LoadingDialog loadingDialog;

    /**
     * Created in initView only when isGuideEnabled returns true, so startGuides and stopGuide need
     * that flag on.
     */
    public loading.ColorLoadingAnimator guideManager;

    /**
     * 添加到事件流的管理池中
     *
     * @param disposable 事件流
     */
    @Deprecated
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // Made on demand, so a disposable added before onCreate builds its pool still has
        // somewhere to go.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return LifecycleUtils.bindUntilDestroy(this);
    }

    /**
     * 释放所有操作
     */
    public void disposeAll() {
        // Null only if onCreate never ran and nothing was added, in which case there is nothing to
        // dispose.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 是否启用引导动画
     */
    public boolean isGuideEnabled() {
        return false;
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public boolean isInjectEnabled() {
        return false;
    }

    /**
     * Whether the content is drawn full screen, under a transparent status bar.
     */
    public boolean isImmersiveMode() {
        return false;
    }

    public loading.AnimationConfig buildGuide(View view) {
        // Each guided view gets a colour cycle between two skin-aware colours with linear timing,
        // so the colours follow the current skin.
        return new loading.AnimationConfig.Builder()
                .setView(view)
                .setAnimation(new loading.ColorCycleAnimation(skin.support.content.res.SkinCompatResources.getColor(activity, R.color.c24), skin.support.content.res.SkinCompatResources.getColor(activity, R.color.c42), 0
                        , 1000, new LinearInterpolator()))
                .build();
    }

    public void setToolbarBackIcon(Drawable icon) {
        titleBinding.imgToolbarBack.setImageDrawable(icon);
    }

    public void setToolbarBackIconAndListener(Drawable icon, View.OnClickListener listener) {
        titleBinding.imgToolbarBack.setImageDrawable(icon);
        titleBinding.imgToolbarBack.setOnClickListener(listener);
    }

    public void setToolbarRightIcon(Drawable icon, View.OnClickListener listener) {
        titleBinding.imgToolbarRight.setVisibility(View.VISIBLE);
        titleBinding.imgToolbarRight.setImageDrawable(icon);
        titleBinding.imgToolbarRight.setOnClickListener(listener);
    }


    public void setToolbarRightSecondaryText(String titles, View.OnClickListener listener) {
        titleBinding.tvToolbarRightSec.setVisibility(View.VISIBLE);
        titleBinding.tvToolbarRightSec.setText(titles);
        titleBinding.tvToolbarRightSec.setOnClickListener(listener);
    }

    public void setToolbarRightText(String titles, int color, View.OnClickListener listener) {
        titleBinding.tvToolbarRightText.setVisibility(View.VISIBLE);
        titleBinding.tvToolbarRightText.setText(titles);
        titleBinding.tvToolbarRightText.setTextColor(color);
        titleBinding.tvToolbarRightText.setOnClickListener(listener);
    }

    public void hideTitleSubject() {
        titleBinding.tvTitleSubject.setVisibility(View.GONE);
    }

    public void setTitleSubject(String title) {
        titleBinding.tvTitleSubject.setText(title);
    }

    /**
     * 播放引导动画
     *
     * @param views 需要播放动画的视图
     */
    public void startGuides(View... views) {
        // Each view is queued as its own animation and the whole batch starts together once all
        // are added.
        for (View view : views) {
            guideManager.add(buildGuide(view));
        }
        guideManager.start();
    }

    /**
     * 结束引导动画
     */
    public void stopGuide() {
        guideManager.stop();
    }

    /**
     * 创建视图ViewBinding对象
     *
     * @return 内容视图绑定对象
     */
    public abstract VB createContentBinding();

    /**
     * 可用于View的初始化
     *
     * @see #getToolbar()
     * @see #getToolbarHeight()
     * @see #getRootLayout()
     */
    @Override
    public void initView() {
        super.initView();
        // The root layout becomes the content view before the title binding is taken, because the
        // title views are found inside that root.
        rootBinding = ActivityBaseUiBinding.inflate(getLayoutInflater());
        setContentView(rootBinding.getRoot());
        titleBinding = LayoutBaseUiTitleBinding.bind(rootBinding.getRoot());
        // In immersive mode the layout runs under a transparent status bar, so the content must
        // leave room for it itself.
        if (isImmersiveMode()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        initToolbar();
        // Clearing the frame first keeps a repeated initView from stacking a second content view
        // beside the first.
        rootBinding.flBaseUiContent.removeAllViews();
        binding = createContentBinding();
        // Both fields point at the same binding object, so either name reaches the same views.
        viewBinding = binding;
        rootBinding.flBaseUiContent.addView(binding.getRoot());
        if (isGuideEnabled()) {
            guideManager = new loading.ColorLoadingAnimator();
        }
    }

    public void initToolbar() {
        // By default the back icon acts like the system back key; setNavi or
        // setToolbarBackIconAndListener replace this listener.
        titleBinding.imgToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBinding.tbTitleView.inflateMenu(R.menu.menu_title);
        // setVisible returns the item, so the hidden item is stored in one step.
        mainMenuItem = titleBinding.tbTitleView.getMenu().findItem(R.id.action_main).setVisible(false);
        subMenuItem = titleBinding.tbTitleView.getMenu().findItem(R.id.action_sub).setVisible(false);
    }


    public LinearLayout getRootLayout() {
        return rootBinding.rlBaseUiRoot;
    }

    public Toolbar getToolbar() {
        return titleBinding.tbTitleView;
    }

    /**
     * 获取Toolbar的高度
     */
    public int getToolbarHeight() {
        // The height is zero until the toolbar has been laid out, so read it after the first
        // layout pass.
        return titleBinding.tbTitleView.getHeight();
    }

    /**
     * 显示空文本
     *
     * @param title text
     */
    public void showEmptyText(String title) {
        // Uses the stock empty picture, taken through the skin resources so it matches the current
        // skin.
        this.showEmptyView(title, skin.support.content.res.SkinCompatResources.getDrawable(activity, R.drawable.bg_common_empty));
    }

    public void showEmptyView(String title, Drawable icon) {
        rootBinding.vs.setLayoutResource(R.layout.layout_common_empty);
        // A ViewStub is detached from its parent once inflated. Only the first call inflates, and
        // later calls reuse the binding from that first inflation. Empty and no-net views share
        // this one stub; whichever comes second is inflated beside the first.
        if (rootBinding.vs.getParent() != null) {
            emptyBinding = LayoutCommonEmptyBinding.bind(rootBinding.vs.inflate());
        } else if (emptyBinding == null) {
            // Reaching this branch means the no-network view used the stub, so noNetBinding is
            // already set and its root is the anchor.
            emptyBinding = LayoutCommonEmptyBinding.bind(inflateBeside(R.layout.layout_common_empty, noNetBinding.getRoot()));
        }
        emptyBinding.getRoot().setVisibility(View.VISIBLE);
        if (noNetBinding != null) {
            noNetBinding.getRoot().setVisibility(View.GONE);
        }
        emptyBinding.ivEmptyIcon.setImageDrawable(icon);
        emptyBinding.tvEmptyTitle.setText(title);
        // The content frame is hidden here and nowhere in this class made visible again, so a
        // screen leaving the empty state shows it itself.
        rootBinding.flBaseUiContent.setVisibility(View.GONE);
    }

    private View inflateBeside(int layoutRes, View other) {
        ViewGroup parent = (ViewGroup) other.getParent();
        // Inflating against the parent gives the view that parent's layout params, while
        // attachToRoot false leaves the placement to the next line.
        View view = getLayoutInflater().inflate(layoutRes, parent, false);
        // Adding at the other view's index puts the new view just before it, in the slot the stub
        // held.
        parent.addView(view, parent.indexOfChild(other));
        return view;
    }


    /**
     * A plain UI screen has no presenter that reports server dialogs; BaseBindingActivity handles
     * them.
     */
    @Override
    public void showDialog(String message, String code) {
    }

    public void showLoading(String title) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        // setMessage returns the dialog, so the text is set and the dialog shown in one chain; a
        // dialog already shown just gets new text.
        loadingDialog.setMessage(title).show();
    }

    /**
     * 显示默认loading
     */
    public void showDefaultLoading() {
        showLoading(ResourceUtils.getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Dropping the dialog means the next showLoading builds a new one.
            loadingDialog = null;
        }
    }

    @Override
    public void setNavi(View.OnClickListener listener) {
        // Replaces the default back listener from initToolbar.
        titleBinding.imgToolbarBack.setOnClickListener(listener);
    }


    public void showNoNetView(String noNetTip, View.OnClickListener listener) {
        rootBinding.vs.setLayoutResource(R.layout.layout_common_no_net);
        // Same single stub as showEmptyView; if the empty view took it, this one is inflated beside it.
        if (rootBinding.vs.getParent() != null) {
            noNetBinding = LayoutCommonNoNetBinding.bind(rootBinding.vs.inflate());
        } else if (noNetBinding == null) {
            // Reaching this branch means the empty view used the stub, so emptyBinding is set and
            // anchors the new view.
            noNetBinding = LayoutCommonNoNetBinding.bind(inflateBeside(R.layout.layout_common_no_net, emptyBinding.getRoot()));
        }
        noNetBinding.getRoot().setVisibility(View.VISIBLE);
        if (emptyBinding != null) {
            emptyBinding.getRoot().setVisibility(View.GONE);
        }

        noNetBinding.noNetBtn.setText(noNetTip);
        noNetBinding.noNetBtn.setOnClickListener(listener);
        // As in showEmptyView, the content frame stays hidden until the screen shows it again.
        rootBinding.flBaseUiContent.setVisibility(View.GONE);
    }

    @Override
    public void showNoNet(View.OnClickListener listener) {
        // The button reads the default retry text and runs the listener when tapped.
        this.showNoNetView(ResourceUtils.getString(R.string.common_retry), listener);
    }

    /**
     * Called when the system switches between night and day while the app theme follows the
     * system; lightMode is false for night, as in BaseUiFragment.
     */
    public void onDarkModeChanged(boolean lightMode) {
    }

    /**
     * Screens that restyle themselves for dark mode say so here.
     */
    public boolean isSupportDarkMode() {
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only the night bits of uiMode are compared: UI_MODE_NIGHT_YES passes false,
        // UI_MODE_NIGHT_NO passes true, and an undefined night mode calls neither, as does an app
        // theme that does not follow the system.
        if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            if (DeviceUtils2.isThemeWithSystem()) onDarkModeChanged(false);
        } else if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            if (DeviceUtils2.isThemeWithSystem()) onDarkModeChanged(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration and route injection happen before super.onCreate, so subscribers and
        // injected fields are ready for anything the base class runs during creation.
        if (isEventBusEnabled())
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        if (isInjectEnabled())
            ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // A new pool replaces any earlier one here, so subscriptions live from creation onward.
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events reaching a screen that is being torn down.
        if (isEventBusEnabled())
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (isGuideEnabled()) {
            stopGuide();
        }
        super.onDestroy();
        // The dialog is dismissed and subscriptions disposed after the base teardown, so none
        // outlive the activity.
        hideLoading();
        disposeAll();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The page is reported under the concrete subclass's simple name, so each screen is
        // counted apart.
        ReYunSDK.getInstance().onPagePause(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        ReYunSDK.getInstance().onPageResume(getClass().getSimpleName());
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        titleBinding.tbTitleView.setVisibility(visibility);
    }

    /**
     * Whether BaseBindingActivity gives the navigation bar the app's colour; screens drawn under the system
     * bars turn it off.
     */
    public boolean shouldApplyNavBarStyle() {
        return true;
    }
}
