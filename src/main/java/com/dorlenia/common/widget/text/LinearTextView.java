/*
 * Centres its children and hands out one TextView, found and cached on the first getTextView call:
 * the first TextView child if there is one, else a new wrap-content TextView added at the end.
 */
package com.dorlenia.common.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A LinearLayout that holds one TextView (the first TextView child from the layout, or one it
 * makes itself).
 */
public class LinearTextView extends LinearLayout {

    private TextView textView;

    public LinearTextView(Context context) {
        this(context, null);
    }

    public LinearTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public TextView getTextView() {
        // After the first call the cached view is returned as is; later children are never
        // checked. The instanceof test also matches TextView subclasses such as Button or
        // EditText.
        if (textView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof TextView) {
                    textView = (TextView) getChildAt(i);
                    return textView;
                }
            }
            textView = new TextView(getContext());
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return textView;
    }
}
