/*
 * Lays out every adapter item on each layout pass: onLayoutChildren measures each child, packs
 * children into rows until the next would overflow the inner width, and places each finished row
 * through layoutRow. The laid-out height is kept in contentHeight. scrollVerticallyBy then moves
 * the children by offsetting them, with scrollOffset shared between the two. canScrollVertically
 * compares contentHeight with the view's height, so it depends on a layout pass having run first.
 */
package com.dorlenia.common.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out left to right and wraps them into rows, like tags. At most maxLines rows are
 * shown; the rest of the items are left out. Mode 1 starts each row at the left, mode 2 centres
 * each row. The rows scroll vertically when they are taller than the list.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    public static final int MODE_LEFT = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Integer.MAX_VALUE means no row limit; 0 leaves every item out.
     */
    private int maxLines = Integer.MAX_VALUE;
    private int mode = MODE_LEFT;
    /**
     * Pixels the rows are scrolled up; always kept between 0 and maxScroll().
     */
    private int scrollOffset;
    /**
     * Padding plus all rows, from the last layout pass.
     */
    private int contentHeight;

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every child is scrapped and laid out again from position 0, so each pass rebuilds every
        // row.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int lines = 0;
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child) + margins(child, true);
            int childHeight = getDecoratedMeasuredHeight(child) + margins(child, false);
            // A child that does not fit ends the current row, but an empty row always takes the
            // child, so a child wider than the list gets a row of its own.
            if (!row.isEmpty() && rowWidth + childWidth > width) {
                layoutRow(row, rowWidth, width, top);
                lines++;
                top += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            // Once maxLines rows are done, this child and every later one is recycled rather than
            // added; the row was just cleared, so no extra row is laid out after the loop.
            if (lines >= maxLines) {
                removeAndRecycleView(child, recycler);
                continue;
            }
            row.add(child);
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        if (!row.isEmpty()) {
            layoutRow(row, rowWidth, width, top);
            top += rowHeight;
        }
        contentHeight = top + getPaddingBottom();
        // Clamps the old offset when content shrank: with content 500 and height 300, an old
        // offset of 250 becomes 200.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        offsetChildrenVertical(-scrollOffset);
    }

    private static int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    private void layoutRow(List<View> row, int rowWidth, int width, int top) {
        // Centre mode example: width 300 and row width 200 give an indent of 50; a row wider than
        // the list gets 0.
        int left = getPaddingLeft() + (mode == MODE_CENTER ? Math.max(0, (width - rowWidth) / 2) : 0);
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int l = left + lp.leftMargin;
            int t = top + lp.topMargin;
            layoutDecorated(child, l, t, l + getDecoratedMeasuredWidth(child), t + getDecoratedMeasuredHeight(child));
            left += getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        }
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Offset 150, max 200, dy 100 gives target 200 and consumed 50; returning less than dy
        // tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(maxScroll(), scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
