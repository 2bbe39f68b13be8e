/*
 * A custom-drawn wheel whose whole state is one pixel offset: item i is centred when the offset
 * equals i times the item height, which is twice the text line height. Drags change the offset
 * directly and clamp it to the first..last item. On release, a fling works out where the motion
 * would stop and rounds that to an item boundary, then startScroll animates there, driven by
 * computeScroll. The listener hears an index only when it differs from the last one reported.
 */
package com.dorlenia.common.widget.timepickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: drag or fling it, and it settles with one item on the middle line.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * The measured height is this many item heights, so three items show above the centre and
     * three below.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private List<String> items = new ArrayList<>();
    private String label = "";
    /** Scroll position in px; item i is centred at i * itemHeight. */
    private int offset;
    private float lastY;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener listener;
    /**
     * Starts at -1 so the first notifySelected always counts as a change, even for index 0.
     */
    private int selectedIndex = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    /**
     * Shows these items; the current item is kept when it still exists, else the last one.
     */
    public void setItems(List<String> items) {
        // Reads the index from the old offset before the items change; for example, index 30 with
        // a new 28-item list becomes 27. An empty list gives 0.
        int current = getCurrentItem();
        this.items = items == null ? new ArrayList<>() : items;
        setCurrentItem(Math.min(current, Math.max(0, this.items.size() - 1)));
    }

    /**
     * Text drawn after every item, e.g. "年".
     */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // No clamping here: getCurrentItem clamps when reading, and the next drag clamps the
        // offset itself.
        offset = index * itemHeight();
        notifySelected();
        invalidate();
    }

    public int getCurrentItem() {
        int height = itemHeight();
        // The height is 0 only when the text metrics are 0; an empty list also reads as index 0.
        if (items.isEmpty() || height == 0) {
            return 0;
        }
        // Rounds to the nearest item; for example, offset 130 with height 50 gives 2.6, which
        // rounds to 3.
        int index = Math.round(offset / (float) height);
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int itemHeight() {
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // Twice the font's ascent-to-descent height, which leaves space around each line of text.
        return (int) ((metrics.descent - metrics.ascent) * 2f);
    }

    private void notifySelected() {
        int index = getCurrentItem();
        if (index != selectedIndex) {
            selectedIndex = index;
            // With no items the index is still recorded but not reported.
            if (listener != null && !items.isEmpty()) {
                listener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize applies the parent's exact or at-most height limit; the width comes from the
        // parent or the minimum width.
        int height = resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = itemHeight();
        float centerY = getHeight() / 2f;
        // Two lines one item height apart mark the centre slot.
        canvas.drawLine(0, centerY - height / 2f, getWidth(), centerY - height / 2f, linePaint);
        canvas.drawLine(0, centerY + height / 2f, getWidth(), centerY + height / 2f, linePaint);
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // Shifts the baseline so the text's vertical middle lands on y.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        int current = getCurrentItem();
        // Draws one extra item beyond the seven on each side, so partly scrolled rows still appear
        // at the edges.
        for (int i = current - VISIBLE_ITEMS / 2 - 1; i <= current + VISIBLE_ITEMS / 2 + 1; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            // Places the item relative to the centre using the offset; for example, offset 130,
            // height 50 and item 3 give centerY + 20, which is 20 px below the centre.
            float y = centerY + i * height - offset;
            // Only the item within half an item height of the centre uses the black paint.
            boolean centred = Math.abs(y - centerY) < height / 2f;
            canvas.drawText(items.get(i) + label, getWidth() / 2f, y + baseline, centred ? centerPaint : textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps parents such as a scroll view from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up grows the offset; for example, up by 10 px adds 10 and
                // shows later items.
                offset += (int) (lastY - event.getY());
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                // The tracker is recycled and dropped after each gesture, and a new one is
                // obtained on the next event.
                velocityTracker.recycle();
                velocityTracker = null;
                int max = Math.max(0, (items.size() - 1) * itemHeight());
                // Velocity is negated because the offset grows as the finger moves up. The fling
                // here only works out the end point, bounded to 0..max.
                scroller.fling(0, offset, 0, -velocity, 0, 0, 0, max);
                // Rounds the end point to an item boundary; for example, a final 130 with height
                // 50 gives 150.
                int target = Math.round(scroller.getFinalY() / (float) itemHeight()) * itemHeight();
                // startScroll replaces the fling and animates from the current offset to the
                // clamped target over the scroller's default duration.
                scroller.startScroll(0, offset, 0, Math.max(0, Math.min(max, target)) - offset);
                postInvalidateOnAnimation();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void clampOffset() {
        int max = Math.max(0, (items.size() - 1) * itemHeight());
        offset = Math.max(0, Math.min(max, offset));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The offset follows the animation, clamped to the item range.
            offset = scroller.getCurrY();
            clampOffset();
            invalidate();
            if (scroller.isFinished()) {
                // The selection is reported once the settle animation ends.
                notifySelected();
            }
        } else if (offset % Math.max(1, itemHeight()) == 0) {
            notifySelected();
        }
    }
}
