/*
 * Marks headline text in the editor by sizing it to R.dimen.h9 pixels, drawing it bold, and
 * reporting type "block_headline", which toHtml renders as <h2>.
 */
package com.dorlenia.edit.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

import com.norberex.edit.R;

import app.edit.span.EditSpan;

import resource.ResourceUtils;

public class FontHeadlineSpan extends AbsoluteSizeSpan implements EditSpan {

    public FontHeadlineSpan() {
        super(ResourceUtils.getDimensionPixelSize(R.dimen.h9), false);
    }

    @Override
    public String getType() {
        return "block_headline";
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Bold is applied after super sets the size, and it replaces any typeface already on the
        // paint.
        super.updateDrawState(ds);
        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
        ds.setTypeface(tf);
    }
}
