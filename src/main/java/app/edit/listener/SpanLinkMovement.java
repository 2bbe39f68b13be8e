/*
 * A TextView movement method that turns a press and release on an ImageEditSpan's close area into
 * a call to that span's onCloseClicked. ACTION_DOWN records the span under the finger, and
 * ACTION_MOVE drops that record if the finger leaves the span. ACTION_UP fires the close callback
 * only if the record is still there. pressedSpan carries this state from one touch event to the
 * next.
 */
package app.edit.listener;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import app.edit.span.ImageEditSpan;

public class SpanLinkMovement extends LinkMovementMethod {

    public ImageEditSpan pressedSpan;

    /**
     * Removes padding and adds scroll to map view coordinates into layout coordinates, then into a
     * line and a character offset; it counts a hit only when that offset lies inside the first
     * span found and the span's isCloseHit accepts the layout-space point.
     */
    public final ImageEditSpan findSpanAt(TextView textView, Spannable spannable, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        ImageEditSpan[] spans = spannable.getSpans(off, off, ImageEditSpan.class);
        return spans.length > 0 && isOffsetInSpan(off, spannable, spans[0]) && spans[0].isCloseHit(x, y)
                ? spans[0] : null;
    }

    public final boolean isOffsetInSpan(int off, Spannable spannable, Object span) {
        int start = spannable.getSpanStart(span);
        int end = spannable.getSpanEnd(span);
        return off >= start && off <= end;
    }

    public final void clearSelection(Spannable spannable) {
        // The selection is removed only when there is text.
        if (!spannable.toString().isEmpty()) {
            Selection.removeSelection(spannable);
        }
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                pressedSpan = findSpanAt(textView, spannable, event);
                break;
            case MotionEvent.ACTION_MOVE:
                ImageEditSpan span = findSpanAt(textView, spannable, event);
                if (pressedSpan != null && span != pressedSpan) {
                    pressedSpan = null;
                    clearSelection(spannable);
                }
                break;
            // This also covers ACTION_CANCEL, which clears the pressed span without firing the
            // callback.
            default:
                if (pressedSpan != null && MotionEvent.ACTION_UP == event.getAction()) {
                    pressedSpan.onCloseClicked(textView);
                }
                pressedSpan = null;
                break;
        }

        // super is never called and every event is reported as consumed, so LinkMovementMethod's
        // own link and selection handling does not run.
        return true;
    }
}
