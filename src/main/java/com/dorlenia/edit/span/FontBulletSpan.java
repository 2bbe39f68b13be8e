/*
 * Styles a rich-editor bullet item. It sets the text size from R.dimen.h5, forces the height of
 * the lines it covers to R.dimen.h4, and reserves a leading margin in which a filled circle is
 * drawn on the span's first line. getType returns "block_bullet", the type the presenter's toHtml
 * wraps in <ul><li>.
 */
package com.dorlenia.edit.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;

import skin.support.content.res.SkinCompatResources;

import com.norberex.edit.R;

import app.edit.span.EditSpan;

import resource.ResourceUtils;

public class FontBulletSpan extends AbsoluteSizeSpan implements EditSpan, LeadingMarginSpan, LineHeightSpan {

    private int mBulletColor;
    private int mBulletRadius;
    private int mGapWidth;
    private int fontHeight;

    /**
     * The colour is read through the skin-aware resource helper at construction. The sizes are
     * pixel values from dimension resources.
     */
    public FontBulletSpan() {
        super(ResourceUtils.getDimensionPixelSize(R.dimen.h5), false);
        this.mBulletColor = SkinCompatResources.getColor(ResourceUtils.getContext(), R.color.c4);
        this.mBulletRadius = ResourceUtils.getDimensionPixelSize(R.dimen.dp_2);
        this.mGapWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp_8);
        this.fontHeight = ResourceUtils.getDimensionPixelSize(R.dimen.h4);
    }

    @Override
    public void chooseHeight(CharSequence charSequence, int i, int i1, int i2, int i3, Paint.FontMetricsInt fontMetricsInt) {
        // Zero or negative metrics are left unchanged.
        int oldHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        if (oldHeight <= 0) {
            return;
        }
        // Scale the line metrics so the line has the height of fontHeight
        float ratio = 1.0F * fontHeight / oldHeight;
        // Descent keeps its scaled share and ascent takes the rest. Example: ascent -40, descent
        // 10 and fontHeight 60 give ratio 1.2, descent 12 and ascent -48, so the height is 60.
        fontMetricsInt.descent = Math.round(fontMetricsInt.descent * ratio);
        fontMetricsInt.ascent = fontMetricsInt.descent - fontHeight;
    }

    @Override
    public String getType() {
        return "block_bullet";
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        Spanned spanned = (Spanned) text;
        int st = spanned.getSpanStart(this);
        // Draw the bullet only on the first line of the span
        if (st == start) {

            Paint.Style style = p.getStyle();
            int oldcolor = p.getColor();
            p.setStyle(Paint.Style.FILL);
            p.setColor(mBulletColor);

            EditSpan[] spans = spanned.getSpans(text.length() - 1, text.length(), EditSpan.class);
            float yPosition;
            // The bullet centre is the midpoint of top and bottom. It moves up 8 pixels when the
            // text is empty, ends in a newline, or has no EditSpan on its last character. Example:
            // top 0 and bottom 40 give 20, or 12 with the shift.
            if (text.length() == 0 || text.toString().endsWith("\n") || spans.length <= 0) {
                yPosition = top + bottom - 16;
            } else {
                yPosition = top + bottom;
            }
            float yy = yPosition / 2.0f;
            // The centre sits one radius from x in the paragraph direction, so the circle starts
            // at the margin edge. The paint's style and colour are restored afterwards.
            c.drawCircle(x + dir * mBulletRadius, yy, mBulletRadius, p);
            p.setStyle(style);
            p.setColor(oldcolor);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Every line, first or not, gets the same indent: the radius plus the gap.
        return mBulletRadius + mGapWidth;
    }
}
