package com.norberex.preview.view.stampview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 图片上的标签: a dot at the tagged point with the tag's text beside it, on the right (line type
 * 1) or on the left (any other line type); a tag that links somewhere is drawn with a brighter
 * label.
 */
public class ImageTagView extends FrameLayout {

    public ImageTagView(@NonNull Context context) {
        super(context);
    }

    /**
     * Adds the tag at (x, y) in this view's pixels.
     */
    public void addView(String content, float x, float y, int lineType, boolean isLink) {
        float density = getResources().getDisplayMetrics().density;
        int dotSize = (int) (8 * density);
        View dot = new View(getContext());
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(Color.WHITE);
        dot.setBackground(dotShape);
        dot.setTranslationX(x - dotSize / 2f);
        dot.setTranslationY(y - dotSize / 2f);
        addView(dot, new LayoutParams(dotSize, dotSize));

        TextView label = new TextView(getContext());
        label.setText(content);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (6 * density);
        label.setPadding(pad, pad / 3, pad, pad / 3);
        GradientDrawable labelShape = new GradientDrawable();
        labelShape.setCornerRadius(10 * density);
        labelShape.setColor(isLink ? 0xCCFA6400 : 0x99000000);
        label.setBackground(labelShape);
        label.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        float labelX = lineType == 1 ? x + dotSize : x - dotSize - label.getMeasuredWidth();
        label.setTranslationX(labelX);
        label.setTranslationY(y - label.getMeasuredHeight() / 2f);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
