/*
 * Cuts long text to three lines with an ellipsis and a tappable expand hint, or shows the whole
 * text with a shrink hint. It measures the cut with StaticLayout at a width the caller supplies,
 * so a recycled item is right on its first layout. updateForRecyclerView stores the text, width
 * and state and calls buildText. The hint's ClickableSpan calls toggle, which flips the state,
 * rebuilds the text and tells the listener. Text of three lines or fewer is shown as given, with
 * no hint in either state. LinkMovementMethod lets the span receive taps.
 */
package com.dorlenia.common.widget.expand;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorlenia.common.R;

/**
 * TextView for list items that shows at most a few lines with a "expand" hint at the end; tapping
 * the hint expands to the whole text with a "shrink" hint. The item passes the width the view
 * will have, so the cut is made before layout.
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    private static final int MAX_LINES_ON_SHRINK = 3;
    private static final String ELLIPSIS = "\u2026";

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    private CharSequence originText = "";
    /**
     * Width in px with padding; zero or less falls back to the laid-out width.
     */
    private int futureTextViewWidth;
    private int expandState = STATE_SHRINK;
    private OnExpandListener expandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        // Stops the tapped hint from being painted with a highlight.
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth) {
        // With no state given the text starts shrunk, so a rebound item does not keep an earlier
        // expansion.
        updateForRecyclerView(text, futureTextViewWidth, STATE_SHRINK);
    }

    /**
     * @param futureTextViewWidth the width in px the view will have (padding included)
     * @param expandState         STATE_SHRINK or STATE_EXPAND
     */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        this.originText = text == null ? "" : text;
        this.futureTextViewWidth = futureTextViewWidth;
        this.expandState = expandState;
        setText(buildText());
    }

    private int textWidth() {
        // When neither width is known yet the result is 0, and buildText then shows the raw text.
        int width = futureTextViewWidth > 0 ? futureTextViewWidth : getWidth();
        return Math.max(0, width - getPaddingLeft() - getPaddingRight());
    }

    private Layout layoutOf(CharSequence text) {
        // Uses the view's own paint, spacing and padding flag so the line counts match what will
        // be drawn.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), textWidth())
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private CharSequence buildText() {
        if (textWidth() == 0) {
            return originText;
        }
        Layout layout = layoutOf(originText);
        if (layout.getLineCount() <= MAX_LINES_ON_SHRINK) {
            return originText;
        }
        if (expandState == STATE_EXPAND) {
            SpannableStringBuilder builder = new SpannableStringBuilder(originText);
            appendHint(builder, getContext().getString(R.string.expandable_text_shrink));
            return builder;
        }
        String hint = getContext().getString(R.string.expandable_text_expand);
        // Starts at the end of the third line and drops one character per pass until text,
        // ellipsis and hint fit in three lines.
        int end = layout.getLineEnd(MAX_LINES_ON_SHRINK - 1);
        SpannableStringBuilder builder;
        do {
            end--;
            // Trailing newlines are skipped too, or the ellipsis would land on a line of its own.
            while (end > 0 && (originText.charAt(end - 1) == '\n')) {
                end--;
            }
            // Math.max keeps the cut from going below zero when end has been stepped past the
            // first character.
            builder = new SpannableStringBuilder(originText, 0, Math.max(0, end)).append(ELLIPSIS);
            appendHint(builder, hint);
        } while (end > 0 && layoutOf(builder).getLineCount() > MAX_LINES_ON_SHRINK);
        return builder;
    }

    private void appendHint(SpannableStringBuilder builder, String hint) {
        int start = builder.length();
        // The leading space stays outside the span, so only the hint itself can be tapped.
        builder.append(' ').append(hint);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The hint takes the link colour and no underline.
                ds.setColor(getLinkTextColors().getDefaultColor());
                ds.setUnderlineText(false);
            }
        }, start + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void toggle() {
        expandState = expandState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
        // Rebuilt before the listener runs, so the listener already sees the new text and state.
        setText(buildText());
        if (expandListener != null) {
            if (expandState == STATE_EXPAND) {
                expandListener.onExpand(this);
            } else {
                expandListener.onShrink(this);
            }
        }
    }

    public int getExpandState() {
        return expandState;
    }
}
