/*
 * Turns a drawable resource into bytes by choosing a delegate from the drawable's runtime class. A
 * BitmapDrawable's bitmap goes to the bitmap transcoder, a GifDrawable goes to the gif transcoder,
 * and any other drawable yields null. The two delegates and the pool are supplied at construction
 * and shared by every call.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableBytesTranscoder
        implements ResourceTranscoder<Drawable, byte[]> {

    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // BitmapResource.obtain wraps the bitmap together with the pool, so the bitmap
            // delegate receives a resource it can recycle back into that pool.
            return bitmapTranscoder.transcode(
                    BitmapResource.obtain(bitmap, bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(toGifResource(toTranscode), options);
        }
        // Any other drawable type, such as a ColorDrawable, is not converted, and the caller
        // receives null.
        return null;
    }

    @NonNull
    public static Resource<GifDrawable> toGifResource(
            @NonNull Resource<Drawable> toTranscode) {
        // Unchecked cast through the raw type. It is called only after the instanceof GifDrawable
        // check, which ensures the contents match the cast.
        return (Resource<GifDrawable>) (Resource) toTranscode;
    }
}
