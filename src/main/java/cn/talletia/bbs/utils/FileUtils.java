package cn.talletia.bbs.utils;

import android.graphics.Bitmap;

import cn.talletia.bbs.MainApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes picked pictures as JPEG files into SDPATH before their Base64 upload.
 */
public class FileUtils {

    /** Folder of the written pictures (app external cache), ending in "/". */
    public static String SDPATH = MainApplication.getContext().getExternalCacheDir() + "/formats/";

    /** Writes SDPATH + picName + ".jpg" at quality 90. */
    public static void saveBitmap(Bitmap bm, String picName) {
        write(bm, picName, 90);
    }

    /** Writes SDPATH + picName + ".jpg" at quality 100. */
    public static void originalsaveBitmap(Bitmap bm, String picName) {
        write(bm, picName, 100);
    }

    private static void write(Bitmap bm, String picName, int quality) {
        try {
            File dir = new File(SDPATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(new File(dir, picName + ".jpg"));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
