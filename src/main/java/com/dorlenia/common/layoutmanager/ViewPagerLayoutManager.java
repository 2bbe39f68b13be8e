/*
 * Keeps the snap helper and the child attach listener hooked to the RecyclerView only while it is
 * attached. Each scroll records its delta in lastDelta, which the detach callback reads to report
 * the direction. Scroll state changes ask the snap helper for the page in view and report it as
 * selected once scrolling stops, or as scrolling while it moves.
 */
package com.dorlenia.common.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.widget.OnViewPagerListener;

/**
 * LinearLayoutManager whose items are full pages: a PagerSnapHelper snaps one page at a time and
 * the listener hears which page was selected and which left the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /**
     * Last scroll delta; starts at 0, so a release before any scroll counts as forward.
     */
    private int lastDelta;
    private boolean scrollEnabled = true;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Fires when the attaching view is the only child, as on the first layout.
            if (listener != null && getChildCount() == 1) {
                listener.onInitComplete(getPosition(view));
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (listener != null) {
                // true when the last scroll went towards higher positions or not at all.
                listener.onPageRelease(lastDelta >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    /**
     * false stops the user from paging (e.g. while a panel is open).
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    /**
     * Returning false here also stops RecyclerView from starting a drag, so paging is blocked.
     */
    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dy;
        if (listener != null) {
            listener.scrollVertically(dy);
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Horizontal scrolls only record the delta; the listener's scrollVertically hears vertical
        // scrolls only.
        lastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View snap = snapHelper.findSnapView(this);
        if (snap == null || listener == null) {
            return;
        }
        int position = getPosition(snap);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The second argument is true when the selected page is the last item.
            listener.onPageSelected(position, position == getItemCount() - 1);
        } else {
            listener.onScrolling(position);
        }
    }
}
