/*
 * Lets a RecyclerView inside a pager share drags with it: on touch down it forbids the parent from
 * intercepting, and on each move it keeps that ban only while the list itself can still scroll
 * along the dominant axis of the drag, so the parent takes over at the list's edge. Up and cancel
 * lift the ban.
 */
package com.dorlenia.common.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * description :辅助RecyclerView 与 ViewPager2滑动冲突(不能横向滑动)
 *
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * touch开始时的坐标
     */
    public int startX, startY;

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录touch开始时的坐标
                startX = (int) e.getX();
                startY = (int) e.getY();

                // 先让父View不拦截点击事件，保证改view接收到ACTION_MOVE事件去判断是否需要父类处理
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) e.getX();
                int endY = (int) e.getY();

                // Example: down at (100, 100) and a move to (40, 110) give dx 60 against dy 10, so
                // the drag counts as horizontal and canScrollHorizontally(60) decides; if the list
                // cannot scroll further that way, the parent may intercept. Equal distances count
                // as vertical.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    // 是水平滑动 则由父View决定是否拦截
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {
                    //是垂直滑动 则由父View决定是否拦截
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(e);
    }
}
