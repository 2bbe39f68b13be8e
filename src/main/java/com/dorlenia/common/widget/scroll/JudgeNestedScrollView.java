package com.dorlenia.common.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import com.dorlenia.common.R;

/**
 * NestedScrollView that judges whether a drag is its own. Horizontal drags are left to the
 * children (pagers). With intercept off it leaves vertical drags to the children too; while the
 * top part is scrolled away, drags that start below topHeight belong to the inner list.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private boolean intercept = true;
    private boolean topIsVisible = true;
    private int topHeight;
    private float downX;
    private float downY;
    private final int touchSlop;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setTopIsVisible(boolean topIsVisible) {
        this.topIsVisible = topIsVisible;
    }

    /**
     * The window y below which, with the top scrolled away, drags go to the inner list.
     */
    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    /**
     * With fillViewport and an inner list (layout_judge_recycle) that takes the rest of the height (0dp), the
     * content is as tall as this view, so the list gets the rest of it and scrolls in itself rather than being
     * laid out to its full length.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View list = findViewById(R.id.layout_judge_recycle);
        if (isFillViewport() && list != null && list.getLayoutParams().height == 0 && getChildCount() == 1
                && getChildAt(0).getMeasuredHeight() > getMeasuredHeight()) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(getChildAt(0).getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dx > dy || dy < touchSlop) {
                    return false;
                }
                if (!intercept) {
                    return false;
                }
                if (!topIsVisible && ev.getRawY() > topHeight) {
                    return false;
                }
                return super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
