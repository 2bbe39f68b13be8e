/*
 * Wraps an inflated search layout made of an input, a clear icon shown only while the input holds
 * text, and a cancel text hidden until setCancelText is called. The constructor wires the input's
 * text, focus and click events to four optional listeners. Each listener sits in a field that may
 * be null and can be set at any time through its setter, so events that happen before a setter is
 * called go unreported. getFocus and lostFocus pair focus changes with opening or closing the soft
 * keyboard.
 */
package com.dorlenia.common.widget.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dorlenia.common.databinding.LayoutSearchviewBinding;

/**
 * Search box: a search icon, the input, a clear icon that shows while there is text, and an
 * optional cancel text that shows once setCancelText is called.
 */
public class SearchView extends FrameLayout {

    /**
     * Public so callers can reach the layout's views directly; getInputView returns the same
     * input.
     */
    public final LayoutSearchviewBinding binding;
    private OnSearchClearListener searchClearListener;
    private OnSearchFocusListener searchFocusListener;
    private OnCancelClickListener cancelClickListener;
    private OnInputChangeListener inputChangeListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutSearchviewBinding.inflate(LayoutInflater.from(context), this, true);
        // Both start hidden. The clear icon is toggled from onTextChanged, and the cancel text is
        // only ever shown by setCancelText.
        binding.editClearImg.setVisibility(View.GONE);
        binding.editCancelTv.setVisibility(View.GONE);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (inputChangeListener != null) {
                    inputChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before the outside listener, so that callback already sees the icon
                // matching the new text. The setText("") in clearSearch hides the icon through
                // this same path.
                binding.editClearImg.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (inputChangeListener != null) {
                    inputChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputChangeListener != null) {
                    inputChangeListener.afterTextChanged(s);
                }
            }
        });
        // Clears first, so the clear listener gets an already empty input; the clearing also fires
        // the text-change callbacks.
        binding.editClearImg.setOnClickListener(v -> {
            clearSearch();
            if (searchClearListener != null) {
                searchClearListener.onClearListener(v);
            }
        });
        binding.searchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (searchFocusListener != null) {
                searchFocusListener.searchFocusChange(v, hasFocus);
            }
        });
        binding.editCancelTv.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClickListener(v);
            }
        });
    }

    public EditText getInputView() {
        return binding.searchEdit;
    }

    public void setHintText(String hint) {
        binding.searchEdit.setHint(hint);
    }

    /**
     * No method hides the cancel text again once it is shown.
     */
    public void setCancelText(String text) {
        binding.editCancelTv.setText(text);
        binding.editCancelTv.setVisibility(View.VISIBLE);
    }

    /**
     * Goes through the text watcher, so the input listener sees the change and the clear icon
     * hides.
     */
    public void clearSearch() {
        binding.searchEdit.setText("");
    }

    /**
     * Focuses the input and opens the keyboard.
     */
    public void getFocus() {
        binding.searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; in that case only the focus moves.
        if (imm != null) {
            imm.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Clears the input's focus and closes the keyboard.
     */
    public void lostFocus() {
        binding.searchEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard tied to the input's window; flag 0 adds no extra conditions.
            imm.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
        }
    }

    public void setOnSearchClearListener(OnSearchClearListener listener) {
        this.searchClearListener = listener;
    }

    public void setOnSearchFocusListener(OnSearchFocusListener listener) {
        this.searchFocusListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelClickListener = listener;
    }

    public void setOnInputChangeListener(OnInputChangeListener listener) {
        this.inputChangeListener = listener;
    }
}
