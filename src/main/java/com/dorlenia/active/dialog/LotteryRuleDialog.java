/*
 * Shows a lottery's title and rule text in a centred dialog as wide as the screen. initUI builds
 * the view binding and sizes the window, initListener wires the close button, and showRule fills
 * both texts before showing. initListener and showRule both read ruleBinding, which only initUI
 * sets, so initUI has to run before them.
 */
package com.dorlenia.active.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dorlenia.active.databinding.PopwindowLotteryRuleBinding;
import com.dorlenia.common.dialog.base.BaseDialog;

import com.norberex.basecore.util.DeviceUtils2;

/**
 * The rules of a lottery: its title and text, closed by the close button or a tap outside.
 */
public class LotteryRuleDialog extends BaseDialog {

    public PopwindowLotteryRuleBinding ruleBinding;

    public LotteryRuleDialog(Activity activity) {
        super(activity, 0);
    }

    @Override
    public void initUI(Context context) {
        ruleBinding = PopwindowLotteryRuleBinding.inflate(getLayoutInflater());
        setContentView(ruleBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Sets the width to the screen width that DeviceUtils2 reports, so the dialog spans the
        // display, while the centre gravity keeps it vertically in the middle.
        params.width = DeviceUtils2.getScreenWidth();
        window.setAttributes(params);
        // A tap outside the dialog dismisses it, as the close button does.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void initListener(Context context) {
        ruleBinding.ivPopClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Sets both texts before show so the dialog never appears with the previous lottery's rules.
     */
    public void showRule(String title, String rule) {
        ruleBinding.tvPopTitle.setText(title);
        ruleBinding.tvRuleText.setText(rule);
        show();
    }
}
