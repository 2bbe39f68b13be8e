/*
 * Implements Badge by drawing on a transparent overlay view. bindTarget places the overlay over
 * the target; the setters store style values and invalidate; onDraw derives the text from the
 * count and paints a rounded shape at the gravity position. The defaults are a red background,
 * white text 11dp high, 4dp padding, 1dp offsets and top-end gravity.
 */
package com.dorlenia.common.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws a count badge over a target view. The badge view fills the target (or a container that
 * takes the target's place) and paints a rounded count at the chosen gravity corner.
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private int badgeNumber;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float padding;

    public QBadgeView(Context context) {
        super(context);
        // Match-parent frame params make the overlay fill its parent, so gravity positions are
        // measured against the whole box.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is in dp rather than sp until setBadgeTextSize replaces it.
        textPaint.setTextSize(dp(11));
        padding = dp(4);
        offsetX = dp(1);
        offsetY = dp(1);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A ViewGroup target gets the badge as its last child; any other target is wrapped in a
     * FrameLayout that takes its place in its parent.
     */
    @Override
    public Badge bindTarget(View targetView) {
        // Detaching from any earlier parent first lets the same badge be moved to another target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (targetView instanceof ViewGroup) {
            ((ViewGroup) targetView).addView(this);
        } else if (targetView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            // The container takes the target's index and layout params, so the parent lays it out
            // where the target was; the target is added before the badge so the badge draws on
            // top.
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, params);
            container.addView(targetView);
            container.addView(this);
        } else {
            // A target that is not a ViewGroup and has no ViewGroup parent cannot be wrapped.
            throw new IllegalStateException("targetView must have a parent");
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    /**
     * The text shown for the current number; null for none, "" for a dot.
     */
    String getBadgeText() {
        // For example, 0 gives null and nothing is drawn, -1 gives a dot, 7 gives "7" and 150
        // gives "99+".
        if (badgeNumber == 0) {
            return null;
        }
        if (badgeNumber < 0) {
            return "";
        }
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getBadgeText();
        if (text == null) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // A dot is a circle whose diameter is twice the padding; text adds the padding above and
        // below the font height. Width never drops below height, so one character makes a circle
        // and more make a pill: 8px padding, 30px font height and 40px of text give 46px by 56px.
        float height = text.isEmpty() ? padding * 2 : textHeight + padding * 2;
        float width = text.isEmpty() ? height : Math.max(height, textPaint.measureText(text) + padding * 2);
        // Absolute gravity turns START and END into LEFT or RIGHT by layout direction, so END is
        // the right side in left-to-right layouts.
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.LEFT) {
            left = offsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2f + offsetX;
        } else {
            // RIGHT, or no horizontal gravity, places the badge at the right edge, with the offset
            // pulling it inward; at the centre the offset shifts it right.
            left = getWidth() - width - offsetX;
        }
        float top;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height - offsetY;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2f + offsetY;
        } else {
            // TOP, or no vertical gravity, uses the top edge.
            top = offsetY;
        }
        badgeRect.set(left, top, left + width, top + height);
        // A radius of half the height fully rounds the short ends.
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        if (!text.isEmpty()) {
            // Ascent is negative, so subtracting the average of ascent and descent lowers the
            // baseline enough to centre the glyphs vertically.
            canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }
}
