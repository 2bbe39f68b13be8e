/*
 * Drives a TextView whose text holds ClickableSpan ranges so those ranges answer touch and keys. A
 * touch down on a span selects its range, movement beyond the touch slop marks the gesture as
 * moved, and lifting an unmoved finger over a span clicks it. Arrow keys move the selection to the
 * previous or next clickable span among the visible lines through moveToSpan, falling back to
 * plain scrolling when none is found; centre or enter clicks the one span inside the selection.
 * Touch state lives in fields of one shared instance.
 */
package app.text;

import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Movement method that lets ClickableSpans be clicked by touch and selected or clicked with keys.
 */
public class ClickableSpanMovement extends ScrollingMovementMethod {
    /**
     * Direction codes for moveToSpan, where 1 means click.
     */
    private static final int DOWN = 3;
    private static final int UP = 2;
    /**
     * Zero-width marker placed at 0 when focus arrives backward, so the next move starts from the
     * end of the text; NoCopySpan keeps it out of copied text.
     */
    public static Object focusSpanMarker = new NoCopySpan.Concrete();
    public static ClickableSpanMovement instance;
    /**
     * Where the last touch went down, compared with each move to set hasMoved.
     */
    public float downX;
    public float downY;
    public boolean hasMoved;
    /**
     * Zero means not yet read; onTouchEvent fills it from the first view's ViewConfiguration.
     */
    public int touchSlop = 0;

    public static ClickableSpanMovement getInstance() {
        if (ClickableSpanMovement.instance == null) {
            ClickableSpanMovement.instance = new ClickableSpanMovement();
        }
        return ClickableSpanMovement.instance;
    }

    /**
     * Works only on clickable spans within the lines from the scroll offset to the bottom of the
     * visible area, returning true when it changed the selection or false so the caller scrolls
     * instead.
     */
    public final boolean moveToSpan(final int direction, final TextView textView, final Spannable spannable) {
        ClickableSpan[] array = null;
        final Layout layout = textView.getLayout();
        final int padding = textView.getTotalPaddingTop() + textView.getTotalPaddingBottom();
        final int scrollY = textView.getScrollY();
        final int visibleBottom = textView.getHeight() + scrollY - padding;
        final int firstLine = layout.getLineForVertical(scrollY);
        final int lastLine = layout.getLineForVertical(visibleBottom);
        final int lineStart = layout.getLineStart(firstLine);
        final int lineEnd = layout.getLineEnd(lastLine);
        array = spannable.getSpans(lineStart, lineEnd, ClickableSpan.class);
        final int selectionStart = Selection.getSelectionStart(spannable);
        final int selectionEnd = Selection.getSelectionEnd(spannable);
        int min = Math.min(selectionStart, selectionEnd);
        int max = Math.max(selectionStart, selectionEnd);
        // No selection while the focus marker is present means focus came backward, so the search
        // acts as if the cursor sat after the last character.
        if (min < 0 && spannable.getSpanStart(ClickableSpanMovement.focusSpanMarker) >= 0) {
            min = spannable.length();
            max = min;
        }
        int rangeStart = min;
        int rangeEnd = max;
        // A selection outside the visible lines becomes an equal pair, which the searches treat as
        // no current span: visible text 20..60 with selection 70..75 gives MAX,MAX, so DOWN picks
        // the first visible span.
        if (min > lineEnd) {
            rangeEnd = Integer.MAX_VALUE;
            rangeStart = Integer.MAX_VALUE;
        }
        if (max < lineStart) {
            rangeEnd = -1;
            rangeStart = -1;
        }
        switch (direction) {
            case 1:
                // A collapsed cursor has no span to click, and a selection overlapping more than
                // one span clicks nothing.
                if (rangeStart == rangeEnd) {
                    break;
                }
                final ClickableSpan[] spans = spannable.getSpans(rangeStart, rangeEnd, ClickableSpan.class);
                if (spans.length == 1) {
                    spans[0].onClick(textView);
                    break;
                }
                break;
            case UP:
                int prevStart = -1;
                int prevEnd = -1;
                for (int j = 0; j < array.length; ++j) {
                    final int spanEnd = spannable.getSpanEnd(array[j]);
                    // Keeps the span with the largest end before the current end: spans 5..10 and
                    // 20..30 with 20..30 selected give 5..10, set with its end as anchor.
                    if ((spanEnd < rangeEnd || rangeStart == rangeEnd) && spanEnd > prevEnd) {
                        prevStart = spannable.getSpanStart(array[j]);
                        prevEnd = spanEnd;
                    }
                }
                if (prevStart >= 0) {
                    Selection.setSelection(spannable, prevEnd, prevStart);
                    return true;
                }
                break;
            case DOWN:
                int nextStart = Integer.MAX_VALUE;
                int nextEnd = Integer.MAX_VALUE;
                for (int k = 0; k < array.length; ++k) {
                    final int spanStart = spannable.getSpanStart(array[k]);
                    // Keeps the span with the smallest start after the current start: with 5..10
                    // selected and spans 5..10 and 20..30, it picks 20..30.
                    if ((spanStart > rangeStart || rangeStart == rangeEnd) && spanStart < nextStart) {
                        nextEnd = spannable.getSpanEnd(array[k]);
                        nextStart = spanStart;
                    }
                }
                if (nextEnd < Integer.MAX_VALUE) {
                    Selection.setSelection(spannable, nextStart, nextEnd);
                    return true;
                }
                break;
        }
        return false;
    }

    public boolean canSelectArbitrarily() {
        return true;
    }

    public boolean down(final TextView textView, final Spannable spannable) {
        return this.moveToSpan(DOWN, textView, spannable) || super.down(textView, spannable);
    }

    public boolean handleMovementKey(final TextView textView, final Spannable spannable, final int keyCode, final int movementMetaState, final KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only a first press without modifiers or repeats clicks; held or modified keys go
                // to the base handling.
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState) && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0 && this.moveToSpan(1, textView, spannable)) {
                    return true;
                }
                break;
        }
        return super.handleMovementKey(textView, spannable, keyCode, movementMetaState, keyEvent);
    }

    public void initialize(final TextView textView, final Spannable spannable) {
        Selection.removeSelection(spannable);
        spannable.removeSpan(ClickableSpanMovement.focusSpanMarker);
    }

    public boolean left(final TextView textView, final Spannable spannable) {
        return this.moveToSpan(UP, textView, spannable) || super.left(textView, spannable);
    }

    public void onTakeFocus(final TextView textView, final Spannable spannable, final int direction) {
        Selection.removeSelection(spannable);
        // The backward bit is set in FOCUS_BACKWARD, FOCUS_UP and FOCUS_LEFT, but not in the
        // forward, down or right codes.
        if ((direction & View.FOCUS_BACKWARD) != 0) {
            spannable.setSpan(ClickableSpanMovement.focusSpanMarker, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            spannable.removeSpan(ClickableSpanMovement.focusSpanMarker);
        }
    }

    public boolean onTouchEvent(final TextView textView, final Spannable spannable, final MotionEvent motionEvent) {
        if (touchSlop == 0)
            touchSlop = ViewConfiguration.get(textView.getContext()).getScaledTouchSlop();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP: {
                super.onTouchEvent(textView, spannable, motionEvent);
                final ClickableSpan[] clickableSpansAt = this.getClickableSpansAt(textView, spannable, motionEvent);
                // An unmoved release over a span clicks the first span found there and consumes
                // the event.
                if (!hasMoved && clickableSpansAt.length != 0) {
                    clickableSpansAt[0].onClick(textView);
                    return true;
                }
                Selection.removeSelection(spannable);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Reset for each gesture so a drag in the previous one cannot block this click.
                hasMoved = false;
                super.onTouchEvent(textView, spannable, motionEvent);
                downY = motionEvent.getY();
                downX = motionEvent.getX();
                final ClickableSpan[] clickableSpansAt = this.getClickableSpansAt(textView, spannable, motionEvent);
                if (clickableSpansAt.length != 0) {
                    Selection.setSelection(spannable, spannable.getSpanStart(clickableSpansAt[0]), spannable.getSpanEnd(clickableSpansAt[0]));
                    return true;
                }
                Selection.removeSelection(spannable);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Either axis past the slop counts: with slop 8, a move of 5 across and 9 down
                // sets hasMoved.
                if (Math.abs(motionEvent.getX() - downX) > touchSlop || Math.abs(motionEvent.getY() - downY) > touchSlop) {
                    hasMoved = true;
                }
                break;
            }
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }

    public final ClickableSpan[] getClickableSpansAt(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int totalPaddingLeft = textView.getTotalPaddingLeft();
        // Converts the touch to layout coordinates: x 50 with left padding 10 and no scroll gives
        // 40.
        int x = (int) motionEvent.getX() - totalPaddingLeft;
        int totalPaddingTop = textView.getTotalPaddingTop();
        int scrollX = x + textView.getScrollX();
        int y = ((int) motionEvent.getY()) - totalPaddingTop;
        int scrollY = y + textView.getScrollY();
        Layout layout = textView.getLayout();
        int lineForVertical = layout.getLineForVertical(scrollY);
        int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, (float) scrollX);
        // Past the end of the line's text, getOffsetForHorizontal still gives the line's last
        // offset, so returning empty stops a tap in blank space from hitting a span ending there.
        if (scrollX > ((int) layout.getLineMax(lineForVertical))) {
            return new ClickableSpan[0];
        }
        // An empty query range returns spans containing the offset, including one starting or
        // ending exactly at it.
        return spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
    }

    public boolean right(final TextView textView, final Spannable spannable) {
        return this.moveToSpan(DOWN, textView, spannable) || super.right(textView, spannable);
    }

    public boolean up(final TextView textView, final Spannable spannable) {
        return this.moveToSpan(UP, textView, spannable) || super.up(textView, spannable);
    }
}
