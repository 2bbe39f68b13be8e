/*
 * Callback that reports a changed rectangle and a pair of offset values.
 */
package ui.callback;

import android.graphics.RectF;

public interface RectCallback {
    void onRectChanged(RectF rectF);

    void onOffsetChanged(float offsetX, float scaleY);
}
