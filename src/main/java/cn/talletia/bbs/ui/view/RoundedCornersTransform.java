/*
 * Crops the bitmap to the requested size and rounds its corners; Glide compares and caches the
 * results by the corner radius in pixels.
 */
package cn.talletia.bbs.ui.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds its corners by a radius in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "cn.talletia.bbs.ui.view.RoundedCornersTransform";

    private final int radiusPx;

    public RoundedCornersTransform(Context context, int radiusDp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives
        // 8.25 + 0.5 = 8.75, so 8 px.
        this.radiusPx = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Two transforms with the same pixel radius are equal, which lets Glide reuse memory-cache
        // entries between them.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk-cache key joins the class name and the radius, so different radii never share
        // cached files.
        messageDigest.update((ID + radiusPx).getBytes(CHARSET));
    }
}
