/*
 * Draws a drawable inline with text, capping its width at WorkEditText.maxImageWidth, and tests
 * touch points against a close area along the image's right edge. getDrawable caches the drawable
 * whose bounds isCloseHit reads, and draw records the position that isCloseHit uses. isCloseHit
 * returns false until a drawable has been cached, and it reflects only the latest draw.
 * onCloseClicked hands this span to the registered SpanClickListener.
 */
package app.edit.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.edit.listener.SpanClickListener;

import com.norberex.edit.R;
import com.dorlenia.edit.widget.WorkEditText;

import log.Logger2;
import resource.ResourceUtils;

public class ImageEditSpan extends ImageSpan implements EditSpan {
    public String type;
    public Drawable drawable;
    /**
     * Left x and baseline y from the most recent draw call; both stay zero until the span is first
     * drawn.
     */
    public float drawX;
    public float drawY;
    /**
     * Size of the close hit area, read from a 30dp dimension resource when the span is
     * constructed.
     */
    public final int closeWidth = ResourceUtils.getDimension(R.dimen.dp_30);
    public final int closeHeight = ResourceUtils.getDimension(R.dimen.dp_30);
    public SpanClickListener listener;
    public PositionedItem position;

    public ImageEditSpan(String type, Drawable d, @NonNull PositionedItem edit) {
        super(d, ALIGN_BASELINE);
        this.type = type;
        this.position = edit;
    }

    public boolean isCloseHit(int x, int y) {
        if (drawable == null) {
            return false;
        }
        Rect rect = drawable.getBounds();
        // Image height minus close height; a 300px-tall image with a 90px close area gives 210, so
        // a touch counts only if y is at most drawY - 210.
        int offsetY = rect.bottom - rect.top - closeHeight;
        Logger2.d(String.format("EditVideoWork touchX =%s rect.right =%s x =%s rect.left =%s y =%s touchY =%s rect.bottom =%s rect.top =%s closeWidth =%s offsetY =%s result =%s", x, rect.right, drawX, rect.left, drawY, y, rect.bottom, rect.top, closeWidth, closeHeight, drawY - offsetY));
        // x must lie within closeWidth of the image's right edge in canvas coordinates (bounds
        // right plus drawX); y is checked only against an upper limit.
        return x <= rect.right + drawX && x >= rect.right + drawX - closeWidth
                && y <= drawY - offsetY;
    }

    @NonNull
    public PositionedItem getPosition() {
        return position;
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void onCloseClicked(View view) {
        if (listener != null) {
            listener.onSpanClick(this);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();

        canvas.save();

        // The image's bottom starts aligned with the line bottom and the switch then shifts it by
        // alignment mode; the constructor passes ALIGN_BASELINE, so the descent is subtracted.
        int transY = bottom - b.getBounds().bottom;// ALIGN_BOTTOM
        switch (mVerticalAlignment) {
            case ALIGN_BASELINE:                    // BASELINE
                transY -= paint.getFontMetricsInt().descent;
                break;
            case ALIGN_BOTTOM:                        // Default (bottom)
                break;
            default:                                // ALIGN_CENTER and others
                transY += (paint.getFontMetricsInt().descent * 2);
        }

        canvas.translate(x, transY);

        b.draw(canvas);
        canvas.restore();

        // Kept for isCloseHit, which compares touch coordinates against this last drawn position.
        drawX = x;
        drawY = y;

    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = super.getDrawable();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int maxWidth = WorkEditText.maxImageWidth;
        // Scales proportionally: a 2000x1000 drawable with a 1000px cap gets bounds of 1000x500,
        // and narrower drawables keep their existing bounds.
        if (width > maxWidth) {
            float v = maxWidth / (width * 1F);
            drawable.setBounds(0, 0, maxWidth, (int) (height * v));
        }
        // The first drawable seen is cached and returned on every later call.
        if (this.drawable == null) {
            this.drawable = drawable;
        }
        return this.drawable;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setOnClickListener(SpanClickListener listener) {
        this.listener = listener;
    }

}
