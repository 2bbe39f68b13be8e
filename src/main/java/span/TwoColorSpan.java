/*
 * A CharacterStyle that sets the paint's background colour and text colour for the spanned
 * characters, both given as ARGB ints.
 */
package span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Text drawn in one colour on a background of another.
 */
public class TwoColorSpan extends CharacterStyle {

    public final int backgroundColor;
    public final int textColor;

    public TwoColorSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // TextPaint draws bgColor behind the glyphs; a value of 0 draws no background.
        tp.bgColor = backgroundColor;
        tp.setColor(textColor);
    }
}
