/*
 * Draws a rounded bar: a full-width track in c44, then a c10 fill over it whose width follows the
 * clamped percentage. setPercentage invalidates, so the next onDraw repaints.
 */
package com.dorlenia.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorlenia.user.R;

import resource.ResourceUtils;

/**
 * Horizontal progress bar of the grade centre: a rounded track filled to the given percentage.
 */
public class BarPercentView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float percentage;

    public BarPercentView(Context context) {
        this(context, null);
    }

    public BarPercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the filled part, 0 to 100; values outside are clamped.
     */
    public void setPercentage(float percentage) {
        // Clamping keeps the fill inside the track: 150 becomes 100 and -5 becomes 0.
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using half the height as the corner radius gives fully rounded ends.
        float radius = getHeight() / 2f;
        // rect is reused between draws, so it is reset to full size here, because the previous
        // draw left right at the fill width.
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(ResourceUtils.getColor(R.color.c44));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // With width 200 px and percentage 30, right becomes 60; at 0 the fill has no width.
        rect.right = getWidth() * percentage / 100f;
        paint.setColor(ResourceUtils.getColor(R.color.c10));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
