package com.norberex.preview.tool.image;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * Whether the file is a GIF, read from its header ("GIF87a"/"GIF89a"), not from its name.
     */
    public static boolean isGifImageWithMime(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        byte[] header = new byte[4];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(header) != header.length) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        return header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8';
    }
}
