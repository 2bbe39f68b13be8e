/*
 * Shows a bottom sheet with up to three text items plus a cancel item. setItems fills the items
 * from a list, hiding the top rows when fewer than three are given, and setListener attaches the
 * callback; both return the dialog so the calls can be chained. Every click goes through onClick,
 * which dismisses the dialog and passes the tapped item's current text to ItemClickListener.
 */
package com.dorlenia.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.common.R;
import com.dorlenia.common.dialog.base.BaseDialog;

import java.util.List;

/**
 * 展示在底部的Dialog
 */

public class BottomViewDialog extends BaseDialog implements View.OnClickListener {
    public TextView mFirstItem;
    public TextView mSecondItem;
    public TextView mThirdItem;
    public TextView mCancelItem;

    public ItemClickListener listener;//各项点击事件

    public BottomViewDialog(Context context) {
        this(context, R.style.style_dialog_bottom);
    }

    /**
     * The getters read the label currently shown, which is the exact text each callback receives.
     */
    public final String getFirstText() {
        return mFirstItem.getText().toString();
    }

    public final String getSecondText() {
        return mSecondItem.getText().toString();
    }

    public final String getThirdText() {
        return mThirdItem.getText().toString();
    }

    public BottomViewDialog setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomViewDialog setItems(List<String> items) {
        if (items == null) {
            return this;
        }
        // Items fill from the bottom row upward: with ["A","B"] the first row is hidden, second
        // shows A and third shows B. Sizes 0 or above 3 leave every label and visibility as it
        // was, and rows hidden by an earlier call are not shown again here.
        if (items.size() == 3) {
            mFirstItem.setText(items.get(0));
            mSecondItem.setText(items.get(1));
            mThirdItem.setText(items.get(2));
        } else if (items.size() == 2) {
            mFirstItem.setVisibility(View.GONE);
            mSecondItem.setText(items.get(0));
            mThirdItem.setText(items.get(1));
        } else if (items.size() == 1) {
            mFirstItem.setVisibility(View.GONE);
            mSecondItem.setVisibility(View.GONE);
            mThirdItem.setText(items.get(0));
        }
        return this;
    }

    @Override
    public void initListener(Context context) {
        mFirstItem.setOnClickListener(this);
        mSecondItem.setOnClickListener(this);
        mThirdItem.setOnClickListener(this);
        mCancelItem.setOnClickListener(this);
    }

    @Override
    public void initUI(Context context) {
        View mRootView = LayoutInflater.from(context).inflate(R.layout.common_dialog_bottom_view, null);

        setContentView(mRootView);

        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The window spans the full screen width and only as tall as its content.
        int width = DeviceUtils2.getScreenWidth();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.anim_bottom_to_top;//动画
        window.setAttributes(params);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        mFirstItem = mRootView.findViewById(R.id.tv_item_first);
        mSecondItem = mRootView.findViewById(R.id.tv_item_second);
        mThirdItem = mRootView.findViewById(R.id.tv_item_third);
        mCancelItem = mRootView.findViewById(R.id.tv_cancel);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 根据被点击的视图分发事件
     */
    @Override
    public void onClick(View view) {
        // With no listener, only the cancel tap does anything, and it dismisses the dialog.
        if (listener == null) {
            if (view == mCancelItem) {
                dismiss();
            }
            return;
        }

        if (view == mFirstItem) {
            // The dialog is dismissed before the callback runs; the text is still read from the
            // view afterwards.
            dismiss();
            listener.onFirstItemClick(getFirstText());
        } else if (view == mSecondItem) {
            dismiss();
            listener.onSecondItemClick(getSecondText());
        } else if (view == mThirdItem) {
            dismiss();
            listener.onThirdItemClick(getThirdText());
        } else if (view == mCancelItem) {
            dismiss();
        }
    }

    /**
     * Lets callers pick the theme; the one-argument constructor passes style_dialog_bottom.
     */
    public BottomViewDialog(Context context, int theme) {
        super(context, theme);
    }

    //点击的接口，这里可以外部传入
    public interface ItemClickListener {
        void onFirstItemClick(String text);

        void onSecondItemClick(String text);

        void onThirdItemClick(String text);
    }
}
