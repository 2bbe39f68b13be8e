/*
 * Draws a small unread badge and can insert itself into a target's layout. Callers configure type,
 * colours, text size, margins and overlap through the chained setters, then call bindToTargetView.
 * That method wraps the target and this view in a FrameLayout or a horizontal LinearLayout placed
 * where the target was. setBadgeNumber then drives visibility, size and redraw. onMeasure and
 * onDraw both read badgeType, textSize and getBadgeText, so the measured size follows the current
 * text.
 */
package com.dorlenia.news.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * An unread badge bound beside (or over) a target view: type 0 draws a dot, type 1 the count,
 * "99+" above 99. A count of 0 or less hides it.
 */
public class BadgeHelper extends View {
    public int badgeType = 0;
    public int badgeNumber = 0;
    /**
     * Read only by bindToTargetView, so changing it after binding has no effect on the wrapper
     * already built.
     */
    public boolean overlap = true;
    public float textSize;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    /**
     * Stored in pixels, because setBadgeMargins converts from dp. They are copied into layout
     * params only by bindToTargetView, so set them before binding.
     */
    public int leftMargin, topMargin, rightMargin, bottomMargin;

    public BadgeHelper(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFFF0000);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textSize = sp(10);
        textPaint.setTextSize(textSize);
        // The badge stays hidden until setBadgeNumber receives a positive count.
        setVisibility(GONE);
    }

    public BadgeHelper setBadgeType(int type) {
        this.badgeType = type;
        return this;
    }

    public BadgeHelper setBadgeTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public BadgeHelper setBadgeColor(int color) {
        backgroundPaint.setColor(color);
        return this;
    }

    /**
     * Margins in dp around the badge.
     */
    public BadgeHelper setBadgeMargins(int left, int top, int right, int bottom) {
        this.leftMargin = (int) dp(left);
        this.topMargin = (int) dp(top);
        this.rightMargin = (int) dp(right);
        this.bottomMargin = (int) dp(bottom);
        return this;
    }

    /**
     * Text size in sp.
     */
    public BadgeHelper setBadgeTextSize(int size) {
        textSize = sp(size);
        textPaint.setTextSize(textSize);
        return this;
    }

    /**
     * True draws the badge over the target's top end corner; false puts it after the target.
     */
    public BadgeHelper setBadgeOverlap(boolean overlap) {
        this.overlap = overlap;
        return this;
    }

    public void setBadgeNumber(int number) {
        this.badgeNumber = number;
        setVisibility(number > 0 ? VISIBLE : GONE);
        // A new count can change the text width, for example from "9" to "10", so the view must be
        // measured again and not just redrawn.
        requestLayout();
        invalidate();
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    /**
     * Takes the target's place in its parent inside a wrapper that holds the target and the badge.
     */
    public void bindToTargetView(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            // A target that has no parent yet is left untouched, and the badge is never placed.
            return;
        }
        // The index and layout params are captured before removal so the wrapper takes exactly the
        // target's slot and size rules in the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        ViewGroup wrapper;
        if (overlap) {
            FrameLayout frame = new FrameLayout(getContext());
            // Inside the wrapper the target is re-added with wrap-content params; its original
            // params go to the wrapper instead.
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END);
            // With Gravity TOP|END, these margins push the badge in from the frame's top end
            // corner.
            badgeParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            frame.addView(this, badgeParams);
            wrapper = frame;
        } else {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.addView(target, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            badgeParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            line.addView(this, badgeParams);
            wrapper = line;
        }
        // Sibling rules of a RelativeLayout parent name the target's id: the wrapper takes it over.
        wrapper.setId(target.getId());
        parent.addView(wrapper, index, params);
    }

    public String getBadgeText() {
        // A count of 150 shows "99+" and 42 shows "42"; a zero or negative count still yields its
        // digits, but the view is GONE then.
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (badgeType == 0) {
            // The dot type ignores the text and is always an 8 dp square, which onDraw turns into
            // a circle.
            int size = (int) dp(8);
            setMeasuredDimension(size, size);
            return;
        }
        int height = (int) (textSize + dp(6));
        // The width is at least the height, so a single digit gives a circle and longer text gives
        // a pill; for example, a height of 16 px and text measuring 20 px give a width of 28.
        int width = Math.max(height, (int) (textPaint.measureText(getBadgeText()) + dp(8)));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // A corner radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (badgeType != 0) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting half their sum places the
            // baseline where the glyphs sit centred vertically.
            float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(getBadgeText(), getWidth() / 2f, baseline, textPaint);
        }
    }

    /**
     * Converts using the current display metrics; for example, dp(8) at density 2 gives 16 px, and
     * sp also follows the user's font scale.
     */
    public float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
