/*
 * Shows the same drawable in every state and tints it with selectedColor while the selected state
 * is present, clearing the tint otherwise.
 */
package app.gesture;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 选中颜色跟随的
 */
public class TintedStateDrawable extends StateListDrawable {

    public int selectedColor;

    public TintedStateDrawable(Drawable drawable, int selectedColor) {
        this.selectedColor = selectedColor;
        addState(new int[]{android.R.attr.state_selected}, drawable);
        // The empty state set matches any state, so it covers every unselected case.
        addState(new int[]{}, drawable);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(int[] states) {
        boolean selected = false;

        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                selected = true;
            }
        }

        //选中时着色
        if (selected) {
            super.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }

        // super still picks the child drawable and reports whether it changed.
        return super.onStateChange(states);
    }
}
