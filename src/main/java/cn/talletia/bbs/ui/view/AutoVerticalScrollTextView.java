/*
 * A TextSwitcher that moves a single line of text up and out while the next line slides in from
 * below, each over 500 ms. It is its own view factory, so the switcher builds its text views
 * through makeView, and next() installs the animations that the following setText plays.
 */
package cn.talletia.bbs.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One-line notice that scrolls upwards to the next text: call next(), then setText(text).
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Context context;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The factory is set in the constructor so the child text views exist before any text is
        // set.
        setFactory(this);
    }

    @Override
    public View makeView() {
        // A size of 13 is in sp, since setTextSize(float) uses scaled pixels; the single line
        // keeps long notices from wrapping.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setTextSize(13);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /** Sets the animations that move the old text out at the top and the new one in from below. */
    public void next() {
        // Offsets are fractions of the view's own height. The new text starts one full height
        // below (1) and ends in place (0), while the old text moves from 0 to one height above
        // (-1).
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }
}
