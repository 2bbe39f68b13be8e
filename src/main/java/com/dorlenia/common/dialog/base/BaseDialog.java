/*
 * Base dialog that runs the subclass hooks initUI, initListener and initData from its constructor.
 * Its show adds the window while it cannot take focus, copies the host activity's system UI
 * visibility onto the dialog's decor view, and then restores focusability. showDialog skips those
 * steps and shows directly.
 */
package com.dorlenia.common.dialog.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {


    protected Activity activity;

    public BaseDialog(Activity activity, int themeResId) {
        this((Context) activity, themeResId);
        this.activity = activity;
    }


    /**
     * The context is cast to Activity, so it must be one. The hooks run during construction,
     * before any subclass field initializers, so they must not rely on those fields.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        activity = (Activity) context;
        initUI(context);
        initListener(context);
        initData(context);

    }

    @SuppressLint("NewApi")
    private void copySystemUiVisibility() {
        getWindow().getDecorView().setSystemUiVisibility(
                activity.getWindow()
                        .getDecorView()
                        .getSystemUiVisibility());
    }

    public abstract void initUI(Context context);

    public abstract void initListener(Context context);

    public void initData(Context context) {

    }

    public void finish() {
        activity.finish();
    }

    /**
     * Any exception thrown by onDestroy is caught and printed, not passed on.
     */
    public void destroy() {
        try {
            onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {

    }

    /**
     * Skips show when the dialog is already visible, so the flag and visibility steps do not run
     * twice.
     */
    public void showOnly() {
        if (!isShowing()) {
            show();
        }
    }

    public void showDialog() {
        super.show();
    }

    @Override
    public void show() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        copySystemUiVisibility();
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
