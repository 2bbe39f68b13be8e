package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/*
 * Stand-in for uCrop (not served standalone): the rotation wheel's ruler (drawn; rotation by
 * dragging is not in this plain form).
 */
public class HorizontalProgressWheelView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFBBBBBB);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every line is drawn alike, with no highlighted middle line and no fading toward the
        // edges as in uCrop.
        float step = 8 * getResources().getDisplayMetrics().density;
        float top = getHeight() / 4f;
        float bottom = getHeight() * 3 / 4f;
        for (float x = step / 2; x < getWidth(); x += step) {
            canvas.drawLine(x, top, x, bottom, linePaint);
        }
    }
}
