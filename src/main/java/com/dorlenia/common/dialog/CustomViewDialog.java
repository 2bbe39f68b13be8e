/*
 * Shows a dialog covering the bottom 70% of the screen, with a content view supplied by the
 * caller, two buttons and an optional tip line. initUI inflates the layout and finds the views,
 * which configure then fills: it adds the content, sets labels and click listeners, chooses the
 * tip text and marks one button as selected. showWithContent configures with the tip shown and the
 * left button selected, then calls showOnly.
 */
package com.dorlenia.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.common.R;
import com.dorlenia.common.dialog.base.BaseDialog;

import resource.ResourceUtils;

/**
 * 用户自定义弹框内容 类似ios弹框
 */
public class CustomViewDialog extends BaseDialog {
    public TextView tipView;
    public Button leftButton;
    public Button rightButton;
    public FrameLayout contentContainer;
    /**
     * Read only in initUI, so it must be set before that runs to hide the left button and recolor
     * the right one.
     */
    public boolean singleButton = false;

    @Nullable
    public View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public CustomViewDialog(Activity mContext) {
        super(mContext, R.style.OptionDialog);
    }

    public final void configure(@NonNull View contentView, @Nullable View.OnClickListener leftClickListener, @Nullable String left, @Nullable View.OnClickListener rightClickListener, @Nullable String right, boolean defaultSelectLeft, boolean showTip, @Nullable String tip) {

        // Each call adds one more child, so configuring twice stacks two content views; Android
        // rejects a view that already has a parent.
        contentContainer.addView(contentView);
        // An empty or null label keeps the text defined in the layout.
        if (!TextUtils.isEmpty(left)) {
            leftButton.setText(left);
        }

        if (!TextUtils.isEmpty(right)) {
            rightButton.setText(right);
        }

        if (leftClickListener == null) {
            leftButton.setOnClickListener(defaultClickListener);
        } else {
            leftButton.setOnClickListener(leftClickListener);
        }

        if (rightClickListener == null) {
            rightButton.setOnClickListener(defaultClickListener);
        } else {
            rightButton.setOnClickListener(rightClickListener);
        }

        // With the tip shown but no text given, a generic tips string is used; when showTip is
        // false the text is still set but the view is hidden.
        if (showTip && TextUtils.isEmpty(tip)) {
            tipView.setText(ResourceUtils.getString(R.string.tips));
        } else {
            tipView.setText(tip);
        }

        tipView.setVisibility(showTip ? View.VISIBLE : View.GONE);

        // Exactly one button is marked selected so the layout can highlight the default choice.
        if (defaultSelectLeft) {
            leftButton.setSelected(true);
            rightButton.setSelected(false);
        } else {
            leftButton.setSelected(false);
            rightButton.setSelected(true);
        }
    }

    public void showWithContent(@NonNull View contentView, @Nullable View.OnClickListener leftClickListener, @Nullable String left, @Nullable View.OnClickListener rightClickListener, @Nullable String right, @Nullable String tip) {
        configure(contentView, leftClickListener, left, rightClickListener, right, true, true, tip);
        showOnly();
    }

    @Override
    public void initListener(Context context) {
    }

    @Override
    public void initUI(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_option, null);
        setContentView(view);
        leftButton = view.findViewById(R.id.btn_two_option_left);
        rightButton = view.findViewById(R.id.btn_two_option_right);
        contentContainer = view.findViewById(R.id.tv_two_option_content);
        tipView = view.findViewById(R.id.tv_two_option_tip);

        if (singleButton) {
            leftButton.setVisibility(View.GONE);
            rightButton.setTextColor(ResourceUtils.getColor(R.color.c2_fixed));
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 70% of the screen, e.g. 2000 px tall gives 1400 px.
        lp.height = (int) (DeviceUtils2.getScreenHeight() * 0.7);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.anim_bottom_to_top;
        window.setAttributes(lp);
        // Back and outside taps do nothing, so only the button listeners can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
