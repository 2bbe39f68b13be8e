/*
 * Builds a horizontal row in code from four children and fills it from XML attributes. The left
 * label takes all spare width, which pushes the single-line value text and the right icon to the
 * end. Either image view hides itself when given null, and the right one falls back to a default
 * arrow drawable when its attribute is absent.
 */
package com.dorlenia.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlenia.common.R;

/**
 * A settings row: left icon, left label, right value text and right icon (an arrow by default).
 * XML attributes: til_left_text, til_left_image, til_right_text, til_right_image.
 */
public class TextIconLayout extends LinearLayout {

    private final ImageView leftImage;
    private final TextView leftText;
    private final TextView rightText;
    private final ImageView rightImage;

    public TextIconLayout(Context context) {
        this(context, null);
    }

    public TextIconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8dp converted to pixels for the current density, e.g. 16px at density 2.0; it separates
        // each icon from the text next to it.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        leftImage = new ImageView(context);
        LayoutParams leftImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftImageParams.rightMargin = gap;
        addView(leftImage, leftImageParams);
        leftText = new TextView(context);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 lets the label take whatever space the other three children
        // leave.
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setSingleLine();
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightImage = new ImageView(context);
        LayoutParams rightImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightImageParams.leftMargin = gap;
        addView(rightImage, rightImageParams);

        // The attributes are read only after all children exist, because setLeftImage and
        // setRightImage use the image views; a missing text attribute gives null, which shows as
        // empty text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextIconLayout);
        leftText.setText(a.getString(R.styleable.TextIconLayout_til_left_text));
        rightText.setText(a.getString(R.styleable.TextIconLayout_til_right_text));
        setLeftImage(a.getDrawable(R.styleable.TextIconLayout_til_left_image));
        Drawable right = a.getDrawable(R.styleable.TextIconLayout_til_right_image);
        // The right drawable is read before recycle because the TypedArray must not be used
        // afterwards; only the fallback arrow is loaded after it.
        a.recycle();
        setRightImage(right != null ? right : context.getDrawable(R.drawable.common_icon_arrow_right));
    }

    /**
     * Sets the right value text and its colour (a colour value).
     */
    public void setRight_text(String text, int color) {
        rightText.setText(text);
        rightText.setTextColor(color);
    }

    public String getRight_txt() {
        return rightText.getText().toString();
    }

    public void setLeftImage(Drawable drawable) {
        leftImage.setImageDrawable(drawable);
        // GONE rather than INVISIBLE, so a missing icon takes no space and its margin disappears
        // with it.
        leftImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setRightImage(Drawable drawable) {
        rightImage.setImageDrawable(drawable);
        rightImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }
}
