/*
 * Provides a base bottom sheet dialog fragment. It inflates a subclass layout in onCreateView,
 * then in onStart sizes the sheet to the screen height minus the status bar and opens it fully
 * expanded. Subclasses supply getLayoutId and initViews, and may override the hooks for view
 * readiness, night mode, sheet callbacks, sheet height and EventBus use. RxJava subscriptions
 * gather in a CompositeDisposable that each onCreateView replaces and onDestroyView disposes. The
 * behavior field is assigned only in onStart, so hideBottomSheet, expandBottomSheet and
 * hideDelayed depend on onStart having run.
 */
package com.dorlenia.common.dialog.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.uber.autodispose.AutoDisposeConverter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norberex.basecore.R;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.LifecycleUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.common.dialog.normal.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements MvpView {

    /**
     * Holds the simple name of the concrete subclass, because getClass() is resolved at run time.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Saved in onAttach; showLoadingDialog builds the loading dialog from it, so loading can only
     * be shown after attach.
     */
    public Context           attachedContext;
    public View              contentView;
    /**
     * Taken from the Material sheet frame in onStart and stays null until then.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    public LoadingDialog                    loadingDialog;

    /**
     * Fallback returned by getStatusBarHeight when no context is attached; it is 0 unless a
     * subclass sets it.
     */
    public int statusBarHeight = 0;

    public CompositeDisposable disposables;

    /**
     * Creates the container on first use, so a subscription added before onCreateView still has
     * somewhere to go.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void showDialog(String content, String confirmTxt) {
    }

    /**
     * Delegates to LifecycleUtils.bindUntilDestroy with this fragment as the lifecycle owner, for
     * use with an Rx as(...) call.
     */
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return LifecycleUtils.bindUntilDestroy(this);
    }

    /**
     * Order is observer registration, then owner, then view; mvpView is passed separately, so it
     * may be an object other than this fragment.
     */
    public void bindPresenter(BasePresenter presenter, MvpView mvpView) {
        getLifecycle().addObserver(presenter);
        presenter.setLifecycleOwner(this);
        presenter.attachView(mvpView);
    }

    /**
     * 返回界面的布局文件id
     *
     * @return int
     */
    public abstract int getLayoutId();

    /**
     * 初始化界面, view 是界面的根布局
     *
     * @param view
     */
    public abstract void initViews(View view);

    /**
     * 当界面准备完成的时候触发
     */
    public void onViewReady() {
    }

    /**
     * 当夜间模式改变的时候回调
     *
     * @param dayMode 白天模式时为 true
     */
    public void onNightModeChanged(boolean dayMode) {
    }

    /**
     * 延迟隐藏 bottom sheet
     */
    @SuppressLint("AutoDispose")
    public void hideDelayed() {
        // Hides the sheet 200 ms later, on the main thread. The timer subscription is kept in
        // disposables with the others.
        addDisposable(Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   hideBottomSheet();
                               }
                           }
                ));
    }

    /**
     * The default callback ignores every event; onStart adds whatever this returns to the
     * behavior, so overriding it is how a subclass follows sheet state and sliding.
     */
    public BottomSheetBehavior.BottomSheetCallback createBottomSheetCallback() {
        return new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        };
    }

    /**
     * 计算 bottom sheet 的高度
     *
     * @return int
     */
    public int computeSheetHeight() {
        // Example: a 2340-pixel display height with a 90-pixel status bar gives 2250. With no
        // context or window manager it returns the fixed 1920.
        if (getContext() != null) {
            WindowManager windowManager =
                    (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point screenSize = new Point();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getSize(screenSize);
                return screenSize.y - getStatusBarHeight();
            }
        }
        return 1920;
    }

    @Override
    public void hideLoading() {
        // Dismisses only if showing, but clears the field either way, so the next
        // showLoadingDialog builds a new dialog.
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    public int getStatusBarHeight() {
        if (getContext() != null) {
            return StatusBarUtils.getStatusBarHeight(getContext());
        }

        return statusBarHeight;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Keeps only the night bits of uiMode; any other value, such as UI_MODE_NIGHT_UNDEFINED,
        // matches no case and calls no hook.
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // 夜间模式不激活, 白天模式
                if (DeviceUtils2.isThemeWithSystem()) {
                    onNightModeChanged(true);
                }

                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // 夜间模式激活
                if (DeviceUtils2.isThemeWithSystem()) {
                    onNightModeChanged(false);
                }
                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no host activity it falls back to the default dialog; otherwise it builds a
        // BottomSheetDialog with the library's bottom sheet style.
        final Context contextThemeWrapper = getActivity();
        if (contextThemeWrapper == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getActivity(), R.style.style_bottom_sheet_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Paired with the unregister in onDestroyView; both check isEventBusEnabled, so an
        // override has to return the same value each time.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }

        // A new container for each view, because the previous one was disposed in onDestroyView
        // and cannot take more subscriptions.
        disposables = new CompositeDisposable();

        contentView = inflater.inflate(getLayoutId(), container, false);
        setCancelable(true);
        // initViews runs before onViewReady, so onViewReady can use views that initViews has set
        // up.
        initViews(contentView);
        onViewReady();

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        hideLoading();
        // Ends the subscriptions made for this view; onCreateView makes a new container.
        disposables.dispose();
    }

    /**
     * 启用 EventBus 事件订阅
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // After super.onStart has shown the dialog, the sheet frame exists in the window and can
        // be resized.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(true);
            if (null != dialog.getWindow()) {

                dialog.getWindow().setWindowAnimations(R.style.anim_bottom_to_top);

                // design_bottom_sheet is the Material library's id for the frame that holds the
                // content; its background is made transparent so the content's own background
                // shows.
                FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
                dialog.getWindow()
                        .findViewById(R.id.design_bottom_sheet)
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.getBehavior();
                if (null != bottomSheet) {

                    //设置弹出的高度以及设置拖动监听
                    CoordinatorLayout.MarginLayoutParams params =
                            (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                    // Height and peek height are both computeSheetHeight, so the collapsed and
                    // expanded states have the same size; expandBottomSheet then puts the sheet in
                    // the expanded state.
                    params.height = computeSheetHeight();
                    bottomSheet.setLayoutParams(params);

                    behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setPeekHeight(computeSheetHeight());
                    behavior.addBottomSheetCallback(createBottomSheetCallback());

                    expandBottomSheet();
                }
            }
        }
    }

    public void showLoading() {
        showLoadingDialog(ResourceUtils.getString(R.string.loading));
    }

    /**
     * Reuses an existing loading dialog and only changes its message.
     */
    public void showLoadingDialog(String content) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(attachedContext);
        }
        loadingDialog.setMessage(content).show();
    }

    /**
     * Hiding through the behavior lets the sheet slide out.
     */
    public void hideBottomSheet() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void expandBottomSheet() {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
