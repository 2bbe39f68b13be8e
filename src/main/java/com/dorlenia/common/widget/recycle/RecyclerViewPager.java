/*
 * Attaches a PagerSnapHelper so that scrolling settles with one item centred, and tracks which
 * adapter position is centred. When scrolling goes idle, onScrollStateChanged asks the snap helper
 * for the centred child. If that child's position differs from currentPosition, it stores the new
 * position and notifies each listener with the old and new positions. smoothScrollToPosition uses
 * a scroller that aims the item at the centre instead of only bringing it into view.
 */
package com.dorlenia.common.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that pages through its items like a ViewPager: a fling or drag settles with one
 * item in the centre, and listeners hear when the centred item changes.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> pageChangedListeners = new ArrayList<>();
    /**
     * Starts at 0 and changes only when scrolling goes idle on an item at another position.
     */
    private int currentPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListeners.add(listener);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Scrolls smoothly until the item at position is centred.
     */
    @Override
    public void smoothScrollToPosition(int position) {
        // Without a layout manager there is nothing to scroll.
        if (getLayoutManager() == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                LayoutManager lm = getLayoutManager();
                if (lm == null || !lm.canScrollHorizontally()) {
                    return 0;
                }
                int center = (lm.getDecoratedLeft(view) + lm.getDecoratedRight(view)) / 2;
                // The offset moves the view's centre onto the layout's centre, e.g. width 1080 and
                // a view spanning 100..500 give 540 − 300 = 240.
                return lm.getWidth() / 2 - center;
            }

            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                LayoutManager lm = getLayoutManager();
                if (lm == null || !lm.canScrollVertically()) {
                    return 0;
                }
                int center = (lm.getDecoratedTop(view) + lm.getDecoratedBottom(view)) / 2;
                return lm.getHeight() / 2 - center;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 60 ms per inch of travel, so the scroll takes the same time for the same
                // physical distance at any density.
                return 60f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) {
            return;
        }
        // The snap helper returns the child closest to the centre.
        View snap = snapHelper.findSnapView(getLayoutManager());
        if (snap == null) {
            return;
        }
        int position = getChildAdapterPosition(snap);
        // NO_POSITION is skipped, which covers a snapped child that has no adapter position.
        if (position != NO_POSITION && position != currentPosition) {
            int old = currentPosition;
            currentPosition = position;
            // Iterates over a copy so a listener can add listeners while being notified.
            for (OnPageChangedListener listener : new ArrayList<>(pageChangedListeners)) {
                listener.OnPageChanged(old, position);
            }
        }
    }
}
