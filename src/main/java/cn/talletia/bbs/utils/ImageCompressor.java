package cn.talletia.bbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a picture before upload: at most 1280 px on its long side, JPEG quality 80, written to
 * the cache folder.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;

    /** Returns the path of the compressed copy, or the original path if it cannot be read. */
    public static String compress(String path, Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            File out = new File(context.getCacheDir(), "compress_" + (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(out);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } finally {
                bitmap.recycle();
                if (stream != null) {
                    stream.close();
                }
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }
}
