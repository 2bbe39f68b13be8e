package com.dorlenia.common.dialog.normal;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorlenia.common.R;
import com.dorlenia.common.databinding.DialogLoadingBinding;

/**
 * Small centred loading dialog with a spinner and an optional tip. It cannot be cancelled by a
 * touch outside; back still closes it.
 */
public class LoadingDialog extends Dialog {

    public final DialogLoadingBinding binding;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    /**
     * Sets the tip under the spinner; an empty message hides the tip.
     */
    public LoadingDialog setMessage(String message) {
        binding.tvTip.setText(message);
        binding.tvTip.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        setMessage(title == null ? null : title.toString());
    }
}
