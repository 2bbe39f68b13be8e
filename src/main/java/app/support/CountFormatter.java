/*
 * Shortens a count for display. Below 10000 it shows a whole number; from 10000 it shows thousands
 * with a "K" suffix; from 100000 it shows ten-thousands with a "W" suffix. Zero and negative
 * values give "0".
 */
package app.support;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 将数字格式化为简短显示，如 12345 转 12.3K
 */
public class CountFormatter {
    public static String formatCount(double result) {
        String formateResult = "";
        try {
            if (result <= 0) {
                formateResult = "0";
            } else if (result < 10000) {
                // The cast drops any fraction, so 9999.9 → "9999".
                formateResult = (int) result + "";
            } else if (result >= 10000 && result < 100000) {
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                // The "#.0" pattern keeps one decimal place, so 12345 → 12.345 → "12.3K".
                formateResult = decimalFormat.format(result / 1000) + "K";
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                // For example, 123456 / 10000 = 12.3456 → "12.3W".
                formateResult = decimalFormat.format(result / 10000) + "W";
            }
        } catch (ClassCastException classCastException) {
            classCastException.printStackTrace();
        }
        return formateResult;
    }

    public static String formatCountString(String count) {
        if (!TextUtils.isEmpty(count)) {
            // Non-numeric text makes parseDouble throw NumberFormatException, which is not caught
            // here.
            return formatCount(Double.parseDouble(count));
        }
        return formatCount(0d);
    }
}
