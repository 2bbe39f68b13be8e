package cn.talletia.bbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import cn.talletia.bbs.MainApplication;

import okhttp3.Request;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Bitmaps of the web pages: saving an image to the gallery, reading picked pictures (scaled or
 * whole) and Base64 for the upload API.
 */
public class BitMapInfo {

    public static String bitmapToBase64(Bitmap bitmap) {
        return AppUtil.bitmapToBase64(bitmap);
    }

    /** Base64 (JPEG) of the file at imgPath, or of the bitmap when no path is given. */
    public static String imgToBase64(String imgPath, Bitmap bitmap) {
        if (imgPath != null && imgPath.length() > 0) {
            bitmap = BitmapFactory.decodeFile(imgPath);
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The picture scaled down by powers of two until both sides are at most 1000 px. */
    public static Bitmap revitionImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > 1000 || options.outHeight / sample > 1000) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The picture at full size. */
    public static Bitmap originalrevitionImageSize(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Downloads the image and stores it in the gallery, then toasts the outcome. */
    public static void downLoadBitmap(final Context context, final String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                String message;
                try {
                    Response response = MainApplication.getHttpClient()
                            .newCall(new Request.Builder().url(url).build()).execute();
                    InputStream in = response.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                            "forum_" + System.currentTimeMillis(), "");
                    message = saved != null ? "图片已保存到相册" : "保存失败";
                } catch (Exception e) {
                    message = "保存失败";
                }
                final String toast = message;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, toast);
                    }
                });
            }
        }.start();
    }
}
