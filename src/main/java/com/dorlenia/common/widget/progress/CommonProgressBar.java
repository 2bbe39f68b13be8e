/*
 * Draws a ring progress indicator centred in the largest square that fits inside the padding.
 * setProgress clamps and invalidates. onDraw then draws the full ring, the reached arc clockwise
 * from the top over progress × 3.6 degrees, and the percentage centred inside. Each colour setter
 * redraws, so colours can be changed at any time.
 */
package com.dorlenia.common.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Round progress bar: a full ring in the unreached colour, an arc from the top in the reached
 * colour and the percentage in the middle. Progress runs from 0 to 100.
 */
public class CommonProgressBar extends View {

    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;

    public CommonProgressBar(Context context) {
        this(context, null);
    }

    public CommonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings use a 3 dp stroke; onDraw insets the ring by half of it.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        unreachedPaint.setStyle(Paint.Style.STROKE);
        unreachedPaint.setStrokeWidth(stroke);
        unreachedPaint.setColor(Color.LTGRAY);
        reachedPaint.setStyle(Paint.Style.STROKE);
        reachedPaint.setStrokeWidth(stroke);
        // Round caps give the reached arc rounded tips.
        reachedPaint.setStrokeCap(Paint.Cap.ROUND);
        reachedPaint.setColor(Color.BLUE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.BLUE);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // e.g. 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setReachedColor(int color) {
        reachedPaint.setColor(color);
        invalidate();
    }

    public void setUnReachedColor(int color) {
        unreachedPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = reachedPaint.getStrokeWidth() / 2f;
        // The side of the square is the smaller content dimension.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square along the longer side, e.g. 100×60 content with no padding gives a 60
        // px square starting at left 20.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Inset by half the stroke so the stroke's outer edge stays inside the square.
        arcRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(arcRect, unreachedPaint);
        // -90 degrees is the top, since Android's angles start at three o'clock; a progress of 50
        // sweeps 180 degrees.
        canvas.drawArc(arcRect, -90, 360f * progress / 100f, false, reachedPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically on the
        // ring's centre.
        canvas.drawText(progress + "%", arcRect.centerX(), arcRect.centerY() - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }
}
