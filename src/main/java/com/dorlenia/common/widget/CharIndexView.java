/*
 * Splits the height inside the padding into equal slots, one per character. onDraw centres each
 * character in its slot and bolds the selected one. onTouchEvent maps the finger's y to a slot
 * index and notifies the listener. The field selected is shared by both methods and is -1 when no
 * slot is touched.
 */
package com.dorlenia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical bar of index characters. Touching or dragging over it reports the character under the
 * finger; onCharIndexSelected gets the character while touching and null when the finger lifts.
 */
public class CharIndexView extends View {

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char currentIndex);

        void onCharIndexSelected(String currentIndex);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 27 slots by default: A to Z, then '#'.
     */
    private char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
    private int selected = -1;
    private OnCharIndexChangedListener listener;

    public CharIndexView(Context context) {
        this(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * null is taken as an empty set, which hides the bar and ignores touches; the old selection is
     * dropped since its index may not exist in the new set.
     */
    public void setCHARS(char[] chars) {
        this.chars = chars == null ? new char[0] : chars;
        selected = -1;
        invalidate();
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (chars.length == 0) {
            return;
        }
        // Slot height as a float, so slots are not rounded and the last slot ends at the bottom
        // padding.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) chars.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < chars.length; i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            paint.setFakeBoldText(i == selected);
            // The ascent is negative, so subtracting half of ascent plus descent moves the
            // baseline down far enough for the glyph to sit centred on centerY.
            canvas.drawText(String.valueOf(chars[i]), getWidth() / 2f, centerY - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here means the view does not take the gesture when there is nothing to
        // pick.
        if (chars.length == 0) {
            return false;
        }
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) chars.length;
        // With height 540, no padding and 27 characters each slot is 20px, so y 45 gives index 2,
        // 'C'.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        // Dragging above or below the bar keeps the first or last character instead of an
        // out-of-range index.
        index = Math.max(0, Math.min(chars.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Listeners hear a character only when the finger enters a new slot, not on every
                // move within one.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onCharIndexChanged(chars[index]);
                        listener.onCharIndexSelected(String.valueOf(chars[index]));
                    }
                }
                // Taking the down event is what makes later move and up events come to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the selection removes the bold character on the next draw.
                selected = -1;
                invalidate();
                if (listener != null) {
                    listener.onCharIndexSelected(null);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
