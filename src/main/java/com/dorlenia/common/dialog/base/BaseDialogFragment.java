/*
 * Base dialog fragment whose onCreateView first configures the dialog window and then inflates the
 * subclass layout and hands it to initViews. The window gets no title, zero decor padding, full
 * width, wrap-content height, gravity from getGravity, dimming behind, a transparent background
 * and dismissal on outside touch. getContext is overridden to return the context saved in
 * onAttach. Any loading dialog is dismissed in onDestroyView.
 */
package com.dorlenia.common.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.uber.autodispose.AutoDisposeConverter;

import com.norberex.basecore.R;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.LifecycleUtils;
import com.dorlenia.common.dialog.normal.LoadingDialog;

import java.util.Objects;

import app.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogFragment extends DialogFragment implements MvpView {

    /**
     * Null until onAttach. This class assigns it only there and never clears it.
     */
    public Context        attachedContext;
    public LoadingDialog  loadingDialog;


    @Override
    public void showDialog(String content, String confirmTxt) {
    }

    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return LifecycleUtils.bindUntilDestroy(this);
    }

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
     * Gravity将dialog放在屏幕的中间：Gravity.CENTER
     */
    public int getGravity() {
        // Override to move the dialog, for example to Gravity.BOTTOM.
        return Gravity.CENTER;
    }

    /**
     * Unlike the framework version, this returns the last attached context even after the fragment
     * is detached.
     */
    @Override
    public Context getContext() {
        return attachedContext;
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because DialogFragment applies the style when it creates the dialog,
        // which happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.style_dialog_bottom_default);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // requireNonNull throws NullPointerException if this fragment has no dialog. The title
        // feature has to be requested before the dialog's content is set.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = getGravity();
        //软键盘始终显示
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        //dialog 后方变暗
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //dialog 的动画
        lp.windowAnimations = R.style.style_dialog_bottom_default;
        getDialog().getWindow().setAttributes(lp);
        //设置window背景为透明，不影响显示
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置对话框点击外部区域是否消失
        getDialog().setCanceledOnTouchOutside(true);


        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
    }

}
