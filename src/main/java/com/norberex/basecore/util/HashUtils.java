/*
 * Hashes a string to the lower-cased hex form of its UTF-8 MD5 digest, with the hex conversion
 * done by DeviceUtils.toHex.
 */
package com.norberex.basecore.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * MD5 摘要（小写十六进制），用于生成上传文件名等
 */
public class HashUtils {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Locale.US keeps the lower-casing independent of the device language.
            return DeviceUtils.toHex(digest).toLowerCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
