/*
 * Places an ImageSpan's drawable vertically centred in its line. getSize widens the line's font
 * metrics when the drawable is taller than the text. draw translates the canvas so the drawable
 * sits midway between the line's top and bottom.
 */
package span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * An icon in a line of text, drawn centred on the line's text height.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(@NonNull Context context, @DrawableRes int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int fontHeight = metrics.descent - metrics.ascent;
            int drawableHeight = drawable.getBounds().height();
            // Example: ascent -30 and descent 8 give fontHeight 38; a 50px drawable gives top =
            // -30 + (38 - 50) / 2 = -36, so ascent becomes -36 and descent max(8, 14) = 14.
            int top = metrics.ascent + (fontHeight - drawableHeight) / 2;
            fm.ascent = Math.min(metrics.ascent, top);
            fm.top = fm.ascent;
            fm.descent = Math.max(metrics.descent, top + drawableHeight);
            fm.bottom = fm.descent;
        }
        // The width is the drawable's right bound, so its bounds are expected to start at x 0.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Example: top 0, bottom 40 and a 20px drawable give transY 10, leaving 10px above and
        // below.
        int transY = top + (bottom - top - drawable.getBounds().height()) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
