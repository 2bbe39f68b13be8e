/*
 * Reserves room for the arrow through the bottom padding in the constructor, then draws the bubble
 * and arrow behind the text in onDraw.
 */
package com.dorlenia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dorlenia.common.R;

/**
 * A guide tip: the text in a rounded bubble with a small arrow at the bottom centre.
 */
public class BubbleView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float arrowHeight;
    private final float radius;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The arrow is 6dp tall and its base 12dp wide, twice this height.
        arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        paint.setColor(ContextCompat.getColor(context, R.color.bubble_background));
        // At density 2 the radius is 12px, giving padding 18px at the sides, 9px on top and 21px
        // at the bottom, so the text stays clear of the arrow.
        int padding = (int) (radius * 1.5f);
        setPadding(padding, padding / 2, padding, (int) (padding / 2 + arrowHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rounded rectangle ends where the arrow begins, so the arrow tip reaches the view's
        // bottom edge.
        float bottom = getHeight() - arrowHeight;
        rect.set(0, 0, getWidth(), bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float centerX = getWidth() / 2f;
        path.reset();
        path.moveTo(centerX - arrowHeight, bottom);
        path.lineTo(centerX, getHeight());
        path.lineTo(centerX + arrowHeight, bottom);
        path.close();
        canvas.drawPath(path, paint);
        // Called last so the text is drawn over the bubble.
        super.onDraw(canvas);
    }
}
