/*
 * Reports every scroll step of a NestedScrollView to one listener and tells it when the top or the
 * bottom is reached. Each onScrollChanged call forwards the raw positions first and then checks
 * the two edges.
 */
package com.dorlenia.common.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that tells its listener every scroll step and when the top or the bottom is
 * reached.
 */
public class MyScrollView extends NestedScrollView {

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangeListener scrollChangeListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener == null) {
            return;
        }
        scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        // A t of 0 means the top edge. The start and end calls exclude each other, so when t is 0
        // the end check is skipped.
        if (t == 0) {
            scrollChangeListener.onScrollToStart();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            scrollChangeListener.onScrollToEnd();
        }
    }
}
