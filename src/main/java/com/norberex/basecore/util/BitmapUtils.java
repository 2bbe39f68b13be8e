/*
 * Two independent static helpers for reducing bitmaps: compressBitmap trades JPEG quality for byte
 * size and decodes the result back, while scaleBitmap resizes through a scale Matrix. They share
 * no state, and neither changes the Bitmap passed in.
 */
package com.norberex.basecore.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import log.Logger2;

/**
 * Produces JPEG re-encodings until one is at most 1024 KB or quality 1 has been tried, then decodes that encoding into a new
 * Bitmap; a null input returns null.
 */
public class BitmapUtils {
    public static Bitmap compressBitmap(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;

        if (bitmap != null) {
            // The full-quality encoding is the first size test. Integer division means 1,049,599
            // bytes gives 1024 and skips the loop, while 1,049,600 bytes gives 1025 and enters it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            //当bitmap大于1M，循环压缩
            while (baos.toByteArray().length / 1024 > 1024 && options > 0) {
                // Reset drops the earlier bytes, so the stream holds only the newest encoding when
                // the size is checked again.
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                // Inside the loop the qualities tried are 100, 90, ..., 10, then 5, 2 and 1. After
                // quality 1, options reaches 0 and the loop stops whatever the size.
                if (options > 10) {  //图片质量大于10，每次减10
                    options -= 10;
                } else {  //图片质量不大于10，每次减半
                    options /= 2;
                }
            }

            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * When the bitmap is not wider than tall, the targets are divided by the swapped dimensions.
     * For a 600x800 bitmap with targets 1080 and 1920, the factors are 1080/800 = 1.35 and
     * 1920/600 = 3.2, giving an 810x2560 result.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, double targetWith, double targetHeight) {
        float scaleWidth = 0;
        float scaleHeight = 0;

        float beforeWidth = bitmap.getWidth();
        float beforeHeight = bitmap.getHeight();

        Logger2.log("hc_tag", "beforeWidth =" + bitmap.getWidth() + " // beforeHeight = " + bitmap.getHeight());

        if (beforeWidth > beforeHeight) {//宽大于高的情况
            scaleWidth = (float) targetWith / beforeWidth;
            scaleHeight = (float) targetHeight / beforeHeight;
        } else {
            scaleWidth = (float) targetWith / beforeHeight;
            scaleHeight = (float) targetHeight / beforeWidth;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) beforeWidth, (int) beforeHeight, matrix, true);
        return resizeBitmap;
    }
}
