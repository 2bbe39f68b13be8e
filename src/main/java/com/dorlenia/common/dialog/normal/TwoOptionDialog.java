/*
 * Two-button message dialog. initUI inflates the layout into binding. The seven-argument
 * showDialog is where every show, set and confirm variant ends up. It fills the content and the
 * optional tip, sets the labels and listeners, marks one button selected and shows the dialog.
 * setDarkMode swaps the background and text colours and can be called independently of showing.
 */
package com.dorlenia.common.dialog.normal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorlenia.common.R;
import com.dorlenia.common.databinding.DialogTwoOptionBinding;
import com.dorlenia.common.dialog.base.BaseDialog;

/**
 * Centred message dialog with a left and a right button, like an iOS alert. A null listener makes
 * its button just close the dialog; a null or empty label keeps the layout's label. The optional
 * tip is a title line above the content. The many show methods are the names the callers use for
 * the same dialog; all of them show it.
 */
public class TwoOptionDialog extends BaseDialog {

    /**
     * Filled by initUI; the show methods and setDarkMode read it.
     */
    public DialogTwoOptionBinding binding;

    public TwoOptionDialog(Activity activity) {
        super(activity, R.style.OptionDialog);
    }

    @Override
    public void initUI(Context context) {
        binding = DialogTwoOptionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    @Override
    public void initListener(Context context) {
    }

    /**
     * Shows the content with both buttons, the tip line and which button is marked selected.
     */
    public void showDialog(String content, View.OnClickListener leftListener, String left,
                           View.OnClickListener rightListener, String right, String tip, boolean defaultSelectLeft) {
        // The texts, listeners and selection are all reset on every call. A shown dialog can
        // therefore be reused with new content.
        binding.tvTwoOptionContent.setText(content);
        binding.tvTwoOptionTip.setText(tip);
        binding.tvTwoOptionTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        // Labels are only overwritten when given. An empty label keeps whatever the layout or an
        // earlier call set.
        if (!TextUtils.isEmpty(left)) {
            binding.btnTwoOptionLeft.setText(left);
        }
        if (!TextUtils.isEmpty(right)) {
            binding.btnTwoOptionRight.setText(right);
        }
        // A null listener falls back to dismissing the dialog, so a button never does nothing.
        binding.btnTwoOptionLeft.setOnClickListener(leftListener != null ? leftListener : v -> dismiss());
        binding.btnTwoOptionRight.setOnClickListener(rightListener != null ? rightListener : v -> dismiss());
        // Exactly one button is selected at a time. For example, false selects the right button
        // and true selects the left.
        binding.btnTwoOptionLeft.setSelected(defaultSelectLeft);
        binding.btnTwoOptionRight.setSelected(!defaultSelectLeft);
        showOnly();
    }

    public void showDialog(String content, View.OnClickListener leftListener, String left,
                           View.OnClickListener rightListener, String right) {
        // Without a tip, the right button is selected.
        showDialog(content, leftListener, left, rightListener, right, null, false);
    }

    public void showDialog(String content, View.OnClickListener leftListener, String left,
                           View.OnClickListener rightListener, String right, boolean defaultSelectLeft) {
        showDialog(content, leftListener, left, rightListener, right, null, defaultSelectLeft);
    }

    public void showDialog(String content, View.OnClickListener leftListener, String left,
                           View.OnClickListener rightListener, String right, String tip) {
        showDialog(content, leftListener, left, rightListener, right, tip, false);
    }

    public void show(String content, View.OnClickListener leftListener, String left,
                     View.OnClickListener rightListener, String right) {
        showDialog(content, leftListener, left, rightListener, right, null, false);
    }

    public void show(String content, View.OnClickListener leftListener, String left,
                     View.OnClickListener rightListener, String right, boolean defaultSelectLeft) {
        showDialog(content, leftListener, left, rightListener, right, null, defaultSelectLeft);
    }

    /**
     * Despite the name, this shows the dialog like showDialog does.
     */
    public void setContent(String content, View.OnClickListener leftListener, String left,
                           View.OnClickListener rightListener, String right) {
        showDialog(content, leftListener, left, rightListener, right, null, false);
    }

    /**
     * Also shows the dialog; the content and both buttons are set together.
     */
    public void setButtons(String content, View.OnClickListener leftListener, String left,
                           View.OnClickListener rightListener, String right) {
        showDialog(content, leftListener, left, rightListener, right, null, false);
    }

    /**
     * Also shows the dialog, with the caller choosing the selected button.
     */
    public void setOptions(String content, View.OnClickListener leftListener, String left,
                           View.OnClickListener rightListener, String right, boolean defaultSelectLeft) {
        showDialog(content, leftListener, left, rightListener, right, null, defaultSelectLeft);
    }

    public void showOptions(String content, View.OnClickListener leftListener, String left,
                            View.OnClickListener rightListener, String right, boolean defaultSelectLeft) {
        showDialog(content, leftListener, left, rightListener, right, null, defaultSelectLeft);
    }

    public void showOptionsWithTips(String content, View.OnClickListener leftListener, String left,
                                    View.OnClickListener rightListener, String right, String tip, boolean defaultSelectLeft) {
        showDialog(content, leftListener, left, rightListener, right, tip, defaultSelectLeft);
    }

    /**
     * Confirmation with the layout's cancel label on the left and the given action on the right.
     */
    public void showConfirm(String content, View.OnClickListener rightListener, String right) {
        // Null left label and listener mean the layout's own left label and a left button that
        // only dismisses. The right button is marked selected.
        showDialog(content, null, null, rightListener, right, null, false);
    }

    public void showConfirm(String content, View.OnClickListener leftListener, String left,
                            View.OnClickListener rightListener, String right) {
        showDialog(content, leftListener, left, rightListener, right, null, false);
    }

    public void showConfirm(String content, View.OnClickListener leftListener, String left,
                            View.OnClickListener rightListener, String right, boolean defaultSelectLeft) {
        showDialog(content, leftListener, left, rightListener, right, null, defaultSelectLeft);
    }

    public void setCanceledOutside(boolean cancel) {
        // Affects touches outside the dialog only. Back still closes it unless setCancelable is
        // changed.
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * Switches the dialog to the dark colours whatever the app theme is (used over the live room).
     */
    public void setDarkMode(boolean dark) {
        Context context = getContext();
        // Dark and light each have their own drawable, so calling this again with false restores
        // the light look.
        binding.getRoot().setBackgroundResource(dark ? R.drawable.bg_dialog_option_dark : R.drawable.bg_dialog_option);
        // One colour is resolved and applied to the content, the tip and the left button label.
        int text = ContextCompat.getColor(context, dark ? R.color.dialog_text_dark : R.color.dialog_text);
        binding.tvTwoOptionContent.setTextColor(text);
        binding.tvTwoOptionTip.setTextColor(text);
        binding.btnTwoOptionLeft.setTextColor(text);
    }
}
