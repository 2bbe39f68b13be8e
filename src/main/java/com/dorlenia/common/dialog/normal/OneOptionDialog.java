/*
 * Single-button message dialog. BaseDialog drives initUI, which inflates the layout. Each
 * showDialog call fills in the texts, replaces the button's click listener and shows the dialog.
 */
package com.dorlenia.common.dialog.normal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorlenia.common.R;
import com.dorlenia.common.databinding.DialogOneOptionBinding;
import com.dorlenia.common.dialog.base.BaseDialog;

/**
 * Centred message dialog with one button. A null listener makes the button just close the dialog.
 */
public class OneOptionDialog extends BaseDialog {

    /**
     * Set by initUI; showDialog needs it already filled.
     */
    public DialogOneOptionBinding binding;

    public OneOptionDialog(Activity activity) {
        super(activity, R.style.OptionDialog);
    }

    @Override
    public void initUI(Context context) {
        binding = DialogOneOptionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    /**
     * Empty, because the button's listener is set on every showDialog call.
     */
    @Override
    public void initListener(Context context) {
    }

    /**
     * Passes a null tip, so the tip line is hidden.
     */
    public void showDialog(String content, View.OnClickListener listener, String option) {
        showDialog(null, content, listener, option);
    }

    /**
     * Shows the dialog with a tip (title) line; an empty tip hides that line.
     */
    public void showDialog(String tip, String content, View.OnClickListener listener, String option) {
        binding.tvOneOptionTip.setText(tip);
        binding.tvOneOptionTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        binding.tvOneOptionContent.setText(content);
        // An empty or null label keeps the button's previous text.
        if (!TextUtils.isEmpty(option)) {
            binding.btnOneOptionOption.setText(option);
        }
        // Replacing the listener each time stops an earlier call's action from carrying over.
        binding.btnOneOptionOption.setOnClickListener(listener != null ? listener : v -> dismiss());
        showOnly();
    }
}
