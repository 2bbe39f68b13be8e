package com.norberex.basecore.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import resource.ResourceUtils;

/**
 * 图片保存工具类
 * <p>
 * Pictures are written as JPEG into the app cache directory "images".
 */
public class BitmapSaveUtils {

    private static final String IMAGE_DIR = "images";
    private static final int JPEG_QUALITY = 100;

    /**
     * Saves under a new time-stamped name; returns the file, or null when writing failed.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        return save(context, bitmap, "IMG_" + System.currentTimeMillis());
    }

    public static File saveBitmapFile(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap);
    }

    /**
     * Saves as name.jpg (an existing file is replaced); returns the absolute path, or null when
     * writing failed.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File file = save(ResourceUtils.getContext(), bitmap, name);
        return file == null ? null : file.getAbsolutePath();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    private static File save(Context context, Bitmap bitmap, String name) {
        File dir = new File(context.getCacheDir(), IMAGE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".jpg");
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
                return null;
            }
            os.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
