package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/*
 * Stand-in for uCrop (not served standalone): dims the area around the crop frame, the largest
 * area of the target aspect ratio in the middle of the view, and draws the frame.
 */
public class OverlayView extends View {
    private float targetAspectRatio;
    private int dimmedColor = 0x8c000000;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final RectF cropRect = new RectF();

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        invalidate();
    }

    public void setDimmedColor(int dimmedColor) {
        this.dimmedColor = dimmedColor;
        invalidate();
    }

    public RectF getCropViewRect() {
        return cropRect;
    }

    /**
     * Draws only the dimmed area and the frame, with no crop grid lines, which uCrop's overlay
     * shows by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float frameWidth = width;
        float frameHeight = height;
        if (targetAspectRatio > 0) {
            if (width / height > targetAspectRatio) {
                frameWidth = height * targetAspectRatio;
            } else {
                frameHeight = width / targetAspectRatio;
            }
        }
        cropRect.set((width - frameWidth) / 2, (height - frameHeight) / 2, (width + frameWidth) / 2, (height + frameHeight) / 2);
        dimPaint.setColor(dimmedColor);
        canvas.drawRect(0, 0, width, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, width, height, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, width, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
