/*
 * Applies a bitmap transformation to a GIF by running it on the first frame, then handing the
 * transformation and the transformed frame to the drawable for its frames. The original resource
 * is returned, not a new one. Equality, hashing and the disk cache key all come from the wrapped
 * transformation, so two instances wrapping equal transformations count as the same for caching.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

/**
 * GifDrawable 的转换
 *
 */
public class GifDrawableTransformation implements Transformation<GifDrawable> {

    public final Transformation<Bitmap> transformation;

    public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
        // A null wrapped transformation is rejected here, at construction, rather than failing
        // later inside transform.
        transformation = Preconditions.checkNotNull(wrapped);
    }

    @NonNull
    @Override
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();

        // 注意这里返回的是原始资源，只把变换后的首帧设置给 drawable。
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

        Bitmap firstFrame = drawable.getFirstFrame();

        Resource<Bitmap> firstResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = transformation.transform(context, firstResource, outWidth, outHeight);

        // The transformation may return its input unchanged; only when it produced a different
        // resource is the first-frame wrapper recycled, which hands the original first frame back
        // to the bitmap pool.
        if (!firstResource.equals(transformed)) {
            firstResource.recycle();
        }

        Bitmap transformedFrame = transformed.get();

        drawable.setFrameTransformation(transformation, transformedFrame);

        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return transformation.equals(other.transformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformation.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        transformation.updateDiskCacheKey(messageDigest);
    }
}
