/*
 * Forwards a click to the wrapped listener only when intervalMillis (default 1000 ms) has passed
 * since the last forwarded click; faster repeat taps are dropped.
 */
package click;

import android.view.View;

/**
 * Description: 防抖动点击监听器
 */

public class DebouncedClickListener implements View.OnClickListener{

    public DebouncedClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    public final View.OnClickListener delegate;
    public  long lastClickTime = 0;
    public long intervalMillis = 1000;

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= intervalMillis) {
            delegate.onClick(view);
            // Taken after the delegate returns, so a slow handler lengthens the quiet period.
            lastClickTime = System.currentTimeMillis();
        }
    }
}
