/*
 * A callback that receives the ImageEditSpan the user tapped.
 */
package app.edit.listener;

import app.edit.span.ImageEditSpan;

public interface SpanClickListener {

    void onSpanClick(ImageEditSpan span);
}
