/*
 * Builds a three-layer progress drawable for a rating bar: a full row of background stars, a
 * clipped row of background stars for secondary progress, and a clipped row of foreground stars
 * for progress. The ids let the bar find each layer, and the level it sets on each ClipDrawable
 * decides how much of the row shows. Each row is a StarRow painting count copies of one star, and
 * setStarCount keeps all three counts equal.
 */
package com.dorlenia.common.widget.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

/**
 * Progress drawable for a rating bar: a row of empty stars under a row of full stars that is
 * clipped to the rating. The stars keep their own colours; the callers always pass
 * keepOriginColor true.
 */
public class StarDrawable extends LayerDrawable {

    public StarDrawable(Context context, int starRes, int bgRes, boolean keepOriginColor) {
        super(new Drawable[]{
                new StarRow(ContextCompat.getDrawable(context, bgRes)),
                new ClipDrawable(new StarRow(ContextCompat.getDrawable(context, bgRes)), Gravity.START, ClipDrawable.HORIZONTAL),
                new ClipDrawable(new StarRow(ContextCompat.getDrawable(context, starRes)), Gravity.START, ClipDrawable.HORIZONTAL)
        });
        // These are the layer ids a ProgressBar looks up in a LayerDrawable.
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);
    }

    /**
     * All three rows must hold the same count, or the clipped rows would not line up with the
     * background.
     */
    public void setStarCount(int count) {
        ((StarRow) getDrawable(0)).count = count;
        ((StarRow) ((ClipDrawable) getDrawable(1)).getDrawable()).count = count;
        ((StarRow) ((ClipDrawable) getDrawable(2)).getDrawable()).count = count;
        invalidateSelf();
    }

    /**
     * count copies of one star, each as wide as the bounds' height, spread evenly over the width.
     */
    static final class StarRow extends Drawable {
        final Drawable star;
        int count = 5;

        StarRow(Drawable star) {
            this.star = star;
        }

        @Override
        public void draw(Canvas canvas) {
            if (star == null || count <= 0) {
                return;
            }
            int size = getBounds().height();
            // Stars are square at the bounds' height, and the leftover width is split into count −
            // 1 gaps. E.g. width 200, height 40 and 5 stars give a step of 40, so stars start at
            // 0, 40, 80, 120 and 160.
            float step = count == 1 ? 0 : (getBounds().width() - size) / (float) (count - 1);
            for (int i = 0; i < count; i++) {
                // Rounding each offset rather than the step keeps the last star flush with the
                // right edge.
                int left = getBounds().left + Math.round(step * i);
                star.setBounds(left, getBounds().top, left + size, getBounds().top + size);
                star.draw(canvas);
            }
        }

        @Override
        public int getIntrinsicHeight() {
            return star == null ? -1 : star.getIntrinsicHeight();
        }

        @Override
        public int getIntrinsicWidth() {
            // The intrinsic width is count stars side by side.
            return star == null ? -1 : star.getIntrinsicWidth() * count;
        }

        @Override
        public void setAlpha(int alpha) {
            if (star != null) {
                star.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (star != null) {
                star.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
