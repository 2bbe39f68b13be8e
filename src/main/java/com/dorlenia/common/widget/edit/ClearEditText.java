/*
 * Shows a clear icon in the end compound-drawable slot only while the field has focus and text,
 * and empties the field when a tap lands on that icon. A focus listener and a text watcher both
 * call setClearIconVisible, which swaps the end drawable in or out and keeps the other three
 * slots. hasFocus carries the focus state over to the watcher. The icon comes from the layout's
 * end drawable, or else from a bundled resource.
 */
package com.dorlenia.common.widget.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dorlenia.common.R;

/**
 * EditText with a clear icon at its end. The icon shows while the field has focus and text;
 * tapping it empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    /**
     * Mirrors the latest focus callback; the watcher changes the icon only while this is true.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.common_icon_edit_clear);
        }
        if (clearDrawable != null) {
            // Compound drawables need bounds before setCompoundDrawablesRelative can draw them;
            // the intrinsic size is used.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Hidden at first; the focus listener shows it later.
        setClearIconVisible(false);
        // A View holds one focus listener, so a caller's own setOnFocusChangeListener would
        // replace this one.
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            setClearIconVisible(focus && length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end slot is non-null only while the icon shows, so a tap there never clears the text
        // while the icon is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit zone is the band between the end padding and the text area. In LTR it runs
            // from width minus the total end padding up to width minus the end padding, and in RTL
            // it is mirrored from the left. E.g. width 300, padding 10 and total 50 give x in
            // 250..290.
            boolean onIcon = rtl
                    ? x > getPaddingEnd() && x < getTotalPaddingEnd()
                    : x > getWidth() - getTotalPaddingEnd() && x < getWidth() - getPaddingEnd();
            if (onIcon) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
