/*
 * Wraps a separate PopupWindow kept in popupWindow rather than showing this instance. The
 * constructor inflates the layout, configures and measures that inner popup, and then calls
 * bindContentView and initViews. show places the popup just below the anchor view, and showAt
 * places it at a given point. Both show paths dim the activity window to alpha 0.5, and the
 * dismiss listener sets it back to 1.0.
 */
package com.dorlenia.common.dialog.base;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BasePopupWindow extends PopupWindow {

    /**
     * Natural size of the content, measured without limits in initPopup. It is not used by the
     * popup's own width or height.
     */
    public int    contentHeight;
    public int    contentWidth;
    public PopupWindow popupWindow = null;
    public Activity    activity;
    public View        anchorView;
    public View        contentView;

    /**
     * getLayoutId, getPopupWidth and getPopupHeight are called during construction, before
     * subclass fields are initialized, so they should return constants.
     */
    public BasePopupWindow(Activity activity, View anchor, int animationStyle) {
        this.activity = activity;
        this.anchorView = anchor;
        initPopup(animationStyle);
        bindContentView(contentView);
        initViews();
    }

    /**
     * @return 返回pop的布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化回调
     */
    public abstract void initViews();


    /**
     * view绑定
     *
     * @param contentView
     */
    public abstract void bindContentView(View contentView);

    public int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Override with an explicit height or MATCH_PARENT to have show fit the popup into the space
     * below the anchor.
     */
    public int getPopupHeight() {
        return  ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * The timer emits one value and then completes. Dismissal happens in onComplete, on the main
     * thread, 200 ms later. The subscription is not kept, so it cannot be cancelled.
     */
    public void dismissDelayed() {
        if (popupWindow == null) {
            return;
        }
        Observable
                .timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long v) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        popupWindow.dismiss();
                    }
                });
    }

    public void initPopup(int animationStyle) {
        // The layout is inflated with no parent, so the root view's layout_ attributes are
        // dropped, and the size comes from getPopupWidth and getPopupHeight.
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null, false);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(getPopupWidth());
        popupWindow.setHeight(getPopupHeight());
        /* 设置动画 */
        popupWindow.setAnimationStyle(animationStyle);
        //设置弹窗可获取焦点
        popupWindow.setFocusable(true);
        //设置点击外部可取消弹窗
        popupWindow.setOutsideTouchable(true);
        /* 设置背景 防止点击外部无法消失 */
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Passing UNSPECIFIED for both specs measures the content at its natural size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentHeight = contentView.getMeasuredHeight();
        contentWidth = contentView.getMeasuredWidth();

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (contentView != null && contentView.isShown()) {
                }
                return false;
            }
        });

        /**
         * 在dismiss中恢复透明度
         */
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * 设置窗口的透明度
     *
     * @param alpha (0.0-1.0)
     */
    public void setWindowAlpha(float alpha) {
        // The alpha applies to the whole activity window, behind the popup, and stays until it is
        // set again.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void show() {
        if (isPopupShowing()) {
            return;
        }
        if (anchorView == null) {
            return;
        }
        // Below Android N the popup is shown as a drop-down under the anchor. From N on, its
        // position is worked out from the anchor's on-screen location.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        } else {
            int screenHeight = DeviceUtils2.getScreenHeight();
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                int height = getPopupHeight();
                // MATCH_PARENT is -1, so the second test only matches explicit heights. Example:
                // screen 2000, anchor top 300, status bar 80 and anchor height 100 give a height
                // of 2000 - 300 - 80 - 100 = 1520. The default WRAP_CONTENT height never triggers
                // this.
                if (height == ViewGroup.LayoutParams.MATCH_PARENT || screenHeight <= height) {
                    popupWindow.setHeight(screenHeight - location[1] - StatusBarUtils.getStatusBarHeight(activity) - anchorView.getHeight());
                }
            }
            // Puts the popup's top-left corner at the anchor's bottom-left corner.
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] + anchorView.getHeight());
        }
        setWindowAlpha(0.5f);
    }

    /**
     * 在指定位置显示
     *
     * @param gravity
     * @param x
     * @param y
     */
    public void showAt(int gravity, int x, int y) {
        // The decor view only supplies the window token; unlike show, this does not check whether
        // the popup is already showing.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, x, y);
        setWindowAlpha(0.5f);
    }
}
