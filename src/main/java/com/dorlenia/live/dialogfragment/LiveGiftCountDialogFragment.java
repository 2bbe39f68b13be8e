/*
 * Shows a dialog where the user types a gift count, and passes a valid count to an
 * OnCountListener. While the text changes, a debounced check keeps the confirm button enabled only
 * for whole numbers from 1 to 1000 and shows a toast for other values. A throttled tap runs that
 * check again on the current text, reports the parsed count and dismisses. Any close of the dialog
 * calls the listener's onDismiss, so after a confirmed count onCountSelected comes first and
 * onDismiss follows.
 */
package com.dorlenia.live.dialogfragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlenia.common.dialog.base.BaseDialogFragment;
import com.dorlenia.live.R;
import com.dorlenia.live.databinding.LiveDialogGiftInputBinding;

import com.jakewharton.rxbinding2.widget.RxTextView;
import resource.ResourceUtils;

import java.util.concurrent.TimeUnit;

public class LiveGiftCountDialogFragment extends BaseDialogFragment {

    public LiveDialogGiftInputBinding binding;
    public FragmentManager fragmentManager;
    /**
     * May stay null, and then both callbacks are skipped. Set it before the user can confirm, or
     * the count is not delivered.
     */
    public OnCountListener countListener;

    /**
     * Hears the entered count, and that the dialog closed.
     */
    public interface OnCountListener {
        void onCountSelected(int count);

        void onDismiss();
    }

    /**
     * Adds a new instance under the class's simple name and commits it at once, so the returned
     * fragment is already added. No existing instance is looked up, so each call adds another one.
     */
    public static LiveGiftCountDialogFragment showDialog(AppCompatActivity activity) {
        LiveGiftCountDialogFragment fragment = new LiveGiftCountDialogFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, LiveGiftCountDialogFragment.class.getSimpleName())
                .commitNowAllowingStateLoss();
        return fragment;
    }

    public void setOnCountListener(OnCountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * 布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_gift_input;
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initViews(View view) {
        binding = LiveDialogGiftInputBinding.bind(view);
        fragmentManager = getChildFragmentManager();

        // Text changes are debounced by 200 ms, so the button state and the range toast follow
        // only the text left after typing pauses, not every keystroke. The check ends with the
        // dialog, so one still pending when it closes does not run.
        RxTextView.textChanges(binding.mLiveDialogCountEdit).map(CharSequence::toString)
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(text -> updateButtonState(text));

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mLiveDialogCountBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> onCountBtnClicked(unit));
    }

    /**
     * Empty text disables the button with no toast. A number above 1000 or at most 0 shows the
     * range toast and disables it, and any other number enables it: "0" and "1001" are rejected,
     * "1" and "1000" accepted. The disabled color differs from the enabled one only in its alpha
     * byte (4D against E0), so the label looks faded.
     */
    private void updateButtonState(String text) throws Exception {
        if (TextUtils.isEmpty(text)) {
            binding.mLiveDialogCountBtn.setEnabled(false);
            binding.mLiveDialogCountBtn.setTextColor(Color.parseColor("#4D00000A"));
        } else {
            if (Integer.parseInt(text) > 1000 || Integer.parseInt(text) <= 0) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_enter_the_quantity_1_1000));
                binding.mLiveDialogCountBtn.setEnabled(false);
                binding.mLiveDialogCountBtn.setTextColor(Color.parseColor("#4D00000A"));
            } else {
                binding.mLiveDialogCountBtn.setEnabled(true);
                binding.mLiveDialogCountBtn.setTextColor(Color.parseColor("#E000000A"));
            }
        }
    }

    private void onCountBtnClicked(Object unit) throws Exception {
        // A tap can come before the debounced check has run, so the field is checked again here:
        // the button stays enabled only for 1 to 1000.
        updateButtonState(binding.mLiveDialogCountEdit.getText().toString());
        // Only a count that passed the check just above reaches the listener. Further taps within
        // a second of the first are dropped by the throttle set in initViews.
        if (binding.mLiveDialogCountBtn.isEnabled()) {
            if (countListener != null) {
                countListener.onCountSelected(Integer.parseInt(binding.mLiveDialogCountEdit.getText().toString()));
            }
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus must be on the field before the soft keyboard is requested, so that the keyboard
        // types into it. This runs on every resume, so the keyboard comes back when the app
        // returns to the foreground.
        binding.mLiveDialogCountEdit.requestFocus();
        KeyboardUtils.showSoftInput(binding.mLiveDialogCountEdit);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (countListener != null) {
            countListener.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not outlive the view. Code that runs after this point must
        // not touch binding.
        binding = null;
    }
}
