/*
 * Ors strike-through and anti-aliasing into the existing paint flags once, in the two-argument
 * constructor that the one-argument one delegates to, so any flags already set are kept.
 */
package com.dorlenia.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a line through its text (an old price).
 */
public class DrawerLineTextView extends AppCompatTextView {

    public DrawerLineTextView(Context context) {
        this(context, null);
    }

    public DrawerLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
