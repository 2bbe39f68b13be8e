/*
 * Shows a bottom sheet with two option rows and a cancel row. initUI inflates the layout and looks
 * up the three rows, initListener attaches their clicks, and showOptions sets both labels before
 * showing. Option taps are forwarded to BottomOptionListener when one is set but do not dismiss
 * the dialog. Cancel, back and outside taps close it.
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

/**
 * Description：对话框底部选项
 */
public class BottomSelectorDialog extends BaseDialog {

    public TextView optionOne;
    public TextView optionTwo;
    public TextView cancelOption;
    public BottomOptionListener listener;

    /**
     * 底部两个选项,Dialog
     */
    public BottomSelectorDialog(Context context) {
        super(context, R.style.OptionDialog);
    }

    /**
     * 设置两个选项的文字并显示
     */
    public void showOptions(String optionOneStr, String optionTwoStr) {
        optionOne.setText(optionOneStr);
        optionTwo.setText(optionTwoStr);
        show();
    }

    @Override
    public void initListener(Context context) {
        // The dialog stays open after an option tap, so the listener must dismiss it if needed.
        optionOne.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionOne();
            }
        });
        optionTwo.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionTwo();
            }
        });
        cancelOption.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initUI(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_bottom_option, null);
        setContentView(view);
        optionOne = view.findViewById(R.id.tv_click_one);
        optionTwo = view.findViewById(R.id.tv_click_two);
        cancelOption = view.findViewById(R.id.tv_click_cancel);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Stretches the window to the full screen width reported by DeviceUtils2.
        lp.width = DeviceUtils2.getScreenWidth();
        lp.windowAnimations = R.style.anim_bottom_to_top;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The click lambdas read this field at tap time, so the listener can be set before or after
     * the views are wired.
     */
    public void setDialogClickListener(BottomOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface BottomOptionListener {
        /**
         * 第一个选项
         */
        void onOptionOne();

        /**
         * 第二个选项
         */
        void onOptionTwo();
    }
}
