/*
 * Supplies a GIF decoder with frame bitmaps and the int and byte working arrays it needs, and
 * takes them back when the decoder is done. Bitmaps always come from and go back to the
 * BitmapPool. Arrays go through the optional ArrayPool; when that pool is null they are newly
 * allocated on obtain and simply dropped on release.
 */
package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * 为 GIF 解码器提供并回收 Bitmap 和数组
 *
 */
public final class GifBitmapProvider implements GifDecoder.BitmapProvider {

    public final BitmapPool pool;

    @Nullable
    public final ArrayPool arrayPool;

    public GifBitmapProvider(BitmapPool bitmapPool, @Nullable ArrayPool byteArrayPool) {
        this.pool = bitmapPool;
        this.arrayPool = byteArrayPool;
    }

    @NonNull
    @Override
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        // The pool chooses between handing back a reused bitmap and making a new one, matching the
        // requested width, height and config.
        return pool.get(width, height, config);
    }

    @NonNull
    @Override
    public int[] obtainIntArray(int size) {
        if (arrayPool == null) {
            return new int[size];
        } else {
            return arrayPool.get(size, int[].class);
        }
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        pool.put(bitmap);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        // With no array pool, a released array is kept nowhere and is left for garbage collection;
        // the int[] release below does the same.
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(bytes);
    }

    @NonNull
    @Override
    public byte[] obtainByteArray(int size) {
        if (arrayPool == null) {
            return new byte[size];
        } else {
            return arrayPool.get(size, byte[].class);
        }
    }

    @Override
    public void release(@NonNull int[] array) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(array);
    }
}
