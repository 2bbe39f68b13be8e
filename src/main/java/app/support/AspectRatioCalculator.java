/*
 * Computes a second side length from a given width. For type "0" it picks a fixed ratio from a
 * ratio code. For type "1" it compares the supplied actual width and height. Any other type uses a
 * 4:3 default. All results use integer arithmetic, so fractions are truncated.
 */
package app.support;

import android.text.TextUtils;

/**
 * 按约束比例计算另一条边的长度
 */
public class AspectRatioCalculator {
    /**
     * @param constraintRatioStr 约束比例
     * @return 按比例换算后的边长
     */
    public static int scaleByRatio(int width, String actualWidth, String actualHeight, String constraintRatioType, String constraintRatioStr) {
        if (TextUtils.equals(constraintRatioType, "0")) {
            //自定义
            if (TextUtils.equals("1", constraintRatioStr) || TextUtils.equals("2", constraintRatioStr)) {
                // Codes "1" and "2" give a 16:9 side, e.g. width 90 → 160.
                return width * 16 / 9;
            } else if (TextUtils.equals("3", constraintRatioStr) || TextUtils.equals("4", constraintRatioStr)) {
                // Codes "3", "4" and "6" give three quarters of the width, e.g. width 360 → 270.
                return width * 3 / 4;
            } else if (TextUtils.equals("6", constraintRatioStr)) {
                return width * 3 / 4;
            } else {
                // Any other code, including null, falls through to 4/3, e.g. width 300 → 400.
                return width * 4 / 3;
            }
        } else if (TextUtils.equals(constraintRatioType, "1")) {
            //实际比例，如果用户给的不靠谱就用w = h  1:1
            if (isInvalidRatio(actualWidth, actualHeight)) {
                return width;
            }
            // Throws NumberFormatException if a string that passed isInvalidRatio is not numeric.
            float ratio = divide(Float.parseFloat(actualWidth), Float.parseFloat(actualHeight));
            // Ratios narrower than about 4:3 get the taller side. For example, 1080 by 1920 gives
            // 0.5625, so width 300 → 400. Wider ratios get 3/4 of the width.
            if (ratio < 1.333333) {
                return width * 4 / 3;
            } else {
                return width * 3 / 4;
            }
        } else {
            //默认用
            return width * 4 / 3;
        }
    }

    /**
     * Returns the first argument divided by the second, whatever the parameter names suggest.
     */
    public static float divide(float denominator, float numberator) {
        return denominator / numberator;
    }

    /**
     * Only the exact string "0" counts as zero; a value such as "0.0" passes and reaches the
     * division.
     */
    public static boolean isInvalidRatio(String w, String h) {
        return (h == null || w == null
                || TextUtils.equals(w, "0")
                || TextUtils.equals(h, "0")
                || TextUtils.isEmpty(w)
                || TextUtils.isEmpty(h));
    }
}
