/*
 * Takes over a leftward horizontal drag on the first child once the checker reports that the child
 * can be dragged, then moves that child left by half the finger's travel while the footer drawer
 * paints the gap it leaves. onInterceptTouchEvent records the down point and decides whether to
 * take the drag. onTouchEvent updates dragDistance, and setDragDistance turns that value into a
 * translation and a redraw, while dispatchDraw draws the footer from the same value. On release
 * the listener hears if the distance reached the drawer's threshold, and an animator eases the
 * distance back to zero. Without a child or a checker, no touch is intercepted.
 */
package com.dorlenia.common.widget.drag;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dorlenia.common.widget.drag.footer.BezierFooterDrawer;

import listener.IDragChecker;
import listener.DragListener;

/**
 * Wraps a horizontal list. When the list is at its end (as the checker says) it can be dragged
 * further left; the footer drawer fills the gap, and releasing past the drawer's threshold tells
 * the drag listener. The content springs back on release. No checker, no dragging.
 */
public class DragContainer extends FrameLayout {

    /**
     * Finger travel is multiplied by this to give the drag distance, so a 200 px swipe moves the
     * content 100 px.
     */
    private static final float DAMPING = 0.5f;

    private IDragChecker dragChecker;
    private DragListener dragListener;
    private BezierFooterDrawer footerDrawer;
    /**
     * System touch slop in px; a leftward move must exceed it before the drag is taken.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set only after this view has intercepted a drag; until then onTouchEvent defers to
     * FrameLayout.
     */
    private boolean dragging;
    /**
     * Current offset in px, kept at zero or above; both the translation and the footer are drawn
     * from it.
     */
    private float dragDistance;

    public DragContainer(Context context) {
        this(context, null);
    }

    public DragContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setIDragChecker(IDragChecker checker) {
        this.dragChecker = checker;
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    public void setFooterDrawer(BezierFooterDrawer drawer) {
        this.footerDrawer = drawer;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || dragChecker == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Taken only for a leftward move past the slop that is more horizontal than
                // vertical, e.g. dx = -20 and dy = 5 with a slop of 8 intercepts if the checker
                // agrees.
                if (-dx > touchSlop && Math.abs(dx) > Math.abs(dy) && dragChecker.canDrag(content)) {
                    // Resetting the origin here keeps the slop out of the drag distance, so the
                    // content does not jump on the first move.
                    downX = ev.getX();
                    dragging = true;
                    // Keeps ancestors such as a vertical list from taking the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Measured from the reset origin; moving back right past it clamps to zero instead
                // of pushing the content rightwards.
                setDragDistance(Math.max(0, (downX - event.getX()) * DAMPING));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Compared against the distance at the moment of release, before the spring-back
                // starts.
                if (footerDrawer != null && dragDistance >= footerDrawer.getDragThreshold() && dragListener != null) {
                    dragListener.onDragComplete();
                }
                ValueAnimator animator = ValueAnimator.ofFloat(dragDistance, 0);
                // Each frame goes through setDragDistance, so the translation and the footer
                // shrink together.
                animator.addUpdateListener(a -> setDragDistance((float) a.getAnimatedValue()));
                animator.start();
                return true;
            default:
                return true;
        }
    }

    private void setDragDistance(float distance) {
        dragDistance = distance;
        View content = content();
        if (content != null) {
            content.setTranslationX(-distance);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = content();
        if (footerDrawer != null && content != null && dragDistance > 0) {
            // The footer starts at the translated content's right edge, because the content has
            // moved left by dragDistance.
            footerDrawer.drawFooter(canvas, content.getRight() - dragDistance, content.getTop(), content.getBottom(), dragDistance);
        }
    }
}
