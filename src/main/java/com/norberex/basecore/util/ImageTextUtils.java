/*
 * Stamps text onto a copy of a bitmap. addWatermark styles a Paint from app resources, measures
 * the text and places it near the bottom-right corner, and drawText does the copying and drawing.
 */
package com.norberex.basecore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.norberex.basecore.R;

import resource.ResourceUtils;

public class ImageTextUtils {

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, so 1 dp at density 1.75 gives
        // 2.25 and yields 2.
        return (int) (dp * scale + 0.5f);
    }

    public static Bitmap drawText(
            Context context,
            Bitmap bitmap,
            String textContent,
            Paint paint,
            Rect bounds,
            int startX, int startY
    ) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true); // 过滤一些

        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        // The copy is mutable so a Canvas can draw on it, and the caller's bitmap stays untouched.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawText(textContent, startX, startY, paint);

        return bitmap;
    }

    public static Bitmap addWatermark(
            Context context,
            Bitmap orignBitmap,
            String text
    ) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ResourceUtils.getColor(R.color.c4));
        paint.setTextSize(ResourceUtils.getDimension(R.dimen.h5));

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.width();

        // startY is the text baseline. On a 1080x1920 image at density 3 with text 200 px wide, x
        // = 1080 - 200 - 48 = 832 and y = 1920 - 48 = 1872.
        Bitmap newBitmap = drawText(
                context,
                orignBitmap,
                text,
                paint,
                bounds,
                orignBitmap.getWidth() - textWidth - dpToPx(context, 16),
                orignBitmap.getHeight() - dpToPx(context, 16)
        );

        return newBitmap;

    }
}
