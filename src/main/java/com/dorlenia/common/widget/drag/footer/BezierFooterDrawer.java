/*
 * Paints the area between a dragged content's right edge and where that edge was: a solid strip up
 * to rectFooterThick px wide, a quadratic bulge that grows with the drag, and a hint drawn one
 * character per row. DragContainer calls drawFooter while the distance is positive and reads
 * getDragThreshold on release. The same threshold picks the hint text here, so the text changes
 * exactly where a release starts to count. Instances are made only through Builder.
 */
package com.dorlenia.common.widget.drag.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;

import com.dorlenia.common.R;

/**
 * Draws the footer revealed when a DragContainer is dragged: a strip of rectFooterThick px at the
 * content's end that bulges out as a Bezier curve with the drag, and a vertical hint ("more",
 * then "release" past the threshold).
 */
public class BezierFooterDrawer {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Strip width cap in px; Builder leaves it at 0 unless set, and then only the curve shows.
     */
    private final int rectFooterThick;
    /**
     * In px; Builder converts it from dp, or keeps 100 px if it is never set.
     */
    private final int dragThreshold;
    private final String moreText;
    private final String releaseText;

    private BezierFooterDrawer(Builder builder) {
        paint.setColor(builder.backgroundColor);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, builder.context.getResources().getDisplayMetrics()));
        rectFooterThick = builder.rectFooterThick;
        dragThreshold = builder.bezierDragThreshold;
        moreText = builder.context.getString(R.string.drag_footer_more);
        releaseText = builder.context.getString(R.string.drag_footer_release);
    }

    /**
     * The drag distance (px) beyond which releasing completes the drag.
     */
    public int getDragThreshold() {
        return dragThreshold;
    }

    /**
     * Draws into the area right of contentRight, dragged by dragDistance px.
     */
    public void drawFooter(Canvas canvas, float contentRight, float top, float bottom, float dragDistance) {
        if (dragDistance <= 0) {
            return;
        }
        // The strip grows with the drag until it reaches full thickness, e.g. a thickness of 20
        // and a drag of 12 give a 12 px strip.
        float rectRight = contentRight + Math.min(rectFooterThick, dragDistance);
        canvas.drawRect(contentRight, top, rectRight, bottom, paint);
        path.reset();
        path.moveTo(rectRight, top);
        // The control point sits at the full drag distance at mid-height, so the curve's tip lands
        // midway between the strip's edge and that point.
        path.quadTo(contentRight + dragDistance, (top + bottom) / 2f, rectRight, bottom);
        // Closing joins the bottom back to the top along the strip's edge, so the filled shape is
        // the bulge alone.
        path.close();
        canvas.drawPath(path, paint);
        String text = dragDistance >= dragThreshold ? releaseText : moreText;
        float charHeight = textPaint.getTextSize();
        float x = contentRight + dragDistance / 2f;
        // Centres the column: half the total height above the middle, then one row down because
        // drawText takes the baseline. E.g. 4 characters of 30 px in a 0..200 strip start at 100 -
        // 60 + 30 = 70.
        float y = (top + bottom) / 2f - charHeight * text.length() / 2f + charHeight;
        for (int i = 0; i < text.length(); i++) {
            // Characters are drawn one per row so the hint reads top to bottom.
            canvas.drawText(String.valueOf(text.charAt(i)), x, y + i * charHeight, textPaint);
        }
    }

    public static class Builder {
        private final Context context;
        private final int backgroundColor;
        private int rectFooterThick;
        /**
         * This default is raw px, not dp, since only the setter converts.
         */
        private int bezierDragThreshold = 100;
        private int textColor = Color.GRAY;

        public Builder(Context context, int backgroundColor) {
            this.context = context;
            this.backgroundColor = backgroundColor;
        }

        public Builder setRectFooterThick(int rectFooterThick) {
            this.rectFooterThick = rectFooterThick;
            return this;
        }

        /**
         * @param threshold in dp
         */
        public Builder setBezierDragThreshold(int threshold) {
            // Converted with this Builder's context, e.g. 50 becomes 150 px at density 3.
            this.bezierDragThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, threshold, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public BezierFooterDrawer build() {
            return new BezierFooterDrawer(this);
        }
    }
}
