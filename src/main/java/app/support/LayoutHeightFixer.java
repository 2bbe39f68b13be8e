/*
 * Keeps an activity's first content child as tall as the window's visible display frame plus the
 * status bar. It re-checks on every global layout pass, so the view follows the visible area as it
 * shrinks and grows. attach() creates an instance that stays reachable only through the listener
 * it registers.
 */
package app.support;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.norberex.basecore.util.StatusBarUtils;

public class LayoutHeightFixer {
    public Activity activity;
    public View contentView;
    public int previousHeight;
    public FrameLayout.LayoutParams contentParams = null;

    public LayoutHeightFixer(Activity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Expects android.R.id.content to have a child whose layout params are
        // FrameLayout.LayoutParams; the later cast fails otherwise.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                LayoutHeightFixer.handleLayoutChange(LayoutHeightFixer.this));
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void handleLayoutChange(LayoutHeightFixer layoutHeightFixer) {
        layoutHeightFixer.adjustHeight();
    }

    public static void attach(Activity activity) {
        new LayoutHeightFixer(activity);
    }

    /**
     * Visible frame height, e.g. top 72 and bottom 1800 → 1728.
     */
    public final int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    // 可见区域高度变化时，按可见高度加状态栏高度重设内容视图高度
    public final void adjustHeight() {
        int currentHeight = getVisibleHeight();
        // previousHeight starts at 0, so the first pass always applies a height. Skipping
        // unchanged heights avoids calling requestLayout on every layout pass, which would set off
        // another pass.
        if (currentHeight != previousHeight) {
            // For example, visible height 1728 plus a 72 status bar gives 1800.
            contentParams.height = currentHeight + StatusBarUtils.getStatusBarHeight(activity);
            contentView.requestLayout();
            previousHeight = currentHeight;
        }
    }
}
