/*
 * Replaces a run of text with a rounded badge: a fixed 32 dp wide, 14 dp tall rectangle in
 * backgroundColor, with the same characters drawn over it in textColor.
 */
package tagspan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.basecore.util.DeviceUtils2;

/**
 * Description: 标签
 */
public class LargeRoundedTagSpan extends ReplacementSpan {
    public int backgroundColor; // 背景
    public int textColor; // 文字
    public int cornerRadius; // 圆角
    public float textSize; // 文字大小

    public LargeRoundedTagSpan(int backgroundColor, int textColor, int cornerRadius, float textSize) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.textSize = textSize;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Measured with the paint as passed in; the textSize applied later in draw does not change
        // this width.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // 设置背景颜色
        paint.getFontMetrics();
        // Spans top+3.5 dp to top+17.5 dp, so the badge is 14 dp high whatever the line height.
        RectF rectF = new RectF(x, DeviceUtils2.dpToPx(3.5f) + top,
                x + DeviceUtils2.dpToPx(32.0f), DeviceUtils2.dpToPx(17.5f) + top);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // 设置文字颜色
        paint.setColor(textColor);
        // A zero or negative textSize keeps the paint's current size.
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        // The text starts 6.5 dp inside the badge and is lifted 1 dp above the line's baseline.
        canvas.drawText(text, start, end, x + DeviceUtils2.dpToPx(6.5f), y - DeviceUtils2.dpToPx(1.0f), paint);
    }
}
