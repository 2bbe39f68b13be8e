/*
 * Sizes a picture RecyclerView from its own measured width, a picture count and the spacing of any
 * GridDividerDecoration added to it. The constructor posts a task that records the width after the
 * first layout pass. setPictures stores the count and calls layoutWhenReady, which lays out at
 * once if a width is known and otherwise posts another task that reads the width first.
 * applyGridLayout then picks the layout manager and view width, and passes that width to an
 * attached PictureAdapter.
 */
package com.norberex.reuse.view.adapter.gridpicture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.GridDividerDecoration;
import log.Logger2;
import app.picture.PictureAdapter;

public class GridPictureRecyclerView extends RecyclerView {

    /**
     * Read by applyGridLayout: 4 gives a 2x2 grid, 1 gives a single list, and any other value
     * gives three columns.
     */
    public int pictureCount = 0;
    /**
     * Copied from the last GridDividerDecoration added; it stays 0 until one is added.
     */
    public int itemSpacing = 0;
    /**
     * -1 until the posted width capture runs; layoutWhenReady also treats 0 as not yet measured.
     */
    public int viewWidth = -1;


    public GridPictureRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public GridPictureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPictureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        captureWidth();
    }

    public static void applyLayout(GridPictureRecyclerView view) {
        view.applyGridLayout();
    }

    @Override
    public void addItemDecoration(@NonNull ItemDecoration decor) {
        // Decorations must be added before applyGridLayout runs, or the widths are computed with
        // the previous spacing.
        super.addItemDecoration(decor);
        if (decor != null && decor instanceof GridDividerDecoration) {
            itemSpacing = ((GridDividerDecoration) decor).getSpacing();
        }
    }

    /**
     *  被调用时 ，数量 和 VIEW 不一定稳定，选一个稳定的时候进行layout
     *  view.getwidth() 第一次可能为0.
     */
    public final void layoutWhenReady() {
        if (viewWidth != -1 && viewWidth != 0) {
            applyGridLayout();
        } else {
            // Runs after the pending layout pass, so getWidth() returns the measured size before
            // layout is applied.
            post(new Runnable() {
                @Override
                public void run() {
                    viewWidth = getWidth();
                    applyLayout(GridPictureRecyclerView.this);
                }
            });
        }
    }

    public final void captureWidth() {
        post(new Runnable() {
            @Override
            public void run() {
                viewWidth = getWidth();
            }
        });
    }

    public final void applyGridLayout() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Without layout params the view has no parent to size it against, so nothing is changed.
        if (layoutParams == null) {
            return;
        }
        // Width of one of three columns separated by two gaps: a 1000px view with 20px spacing
        // gives (1000 - 40) / 3 = 320.
        int perWidth = (int) ((viewWidth - itemSpacing * 2) / 3f);

        int allWidth = 0;
        switch (pictureCount) {
            case 4:
                //2row2col
                allWidth = perWidth * 2 + itemSpacing;
                // Two columns plus one gap, e.g. 320 * 2 + 20 = 660px, so four pictures sit as two
                // rows of two.
                layoutParams.width = allWidth;
                setLayoutParams(layoutParams);
                // canScrollVertically returns false, so this grid never scrolls vertically by
                // itself.
                setLayoutManager(new GridLayoutManager(getContext(), 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                break;
            case 1:
                //fixed width = 2 columns, single list
                allWidth = perWidth * 2 + itemSpacing;
                layoutParams.width = allWidth;
                setLayoutParams(layoutParams);
                // A single picture gets the same two-column width, but in a plain vertical list.
                setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            default:
                //3col
                allWidth = viewWidth;
                // Any other count, including 0, uses the full measured width and three columns.
                layoutParams.width = allWidth;
                setLayoutParams(layoutParams);
                setLayoutManager(new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                break;
        }
        if (getAdapter() != null && getAdapter() instanceof PictureAdapter) {
            PictureAdapter adapter = (PictureAdapter) getAdapter();
            // The adapter receives the same width the view was just given.
            adapter.setMaxWidth(allWidth);
        }
        Logger2.log("wxq:", "allWidth--->" + allWidth);
    }

    public void setPictures(int count) {
        this.pictureCount = count;
        // The count is stored first because applyGridLayout reads it.
        layoutWhenReady();
    }

}
