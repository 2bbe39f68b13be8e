/*
 * Builds a signing token as the lowercase hexadecimal MD5 of the five fields joined in order,
 * always 32 characters; a null IMEI counts as empty, and any exception yields an empty string.
 */
package cn.talletia.bbs.utils;

import java.security.MessageDigest;

/**
 * Signs the update-check headers: MD5 of device, IMEI, version name, version code and timestamp.
 */
public class SignUtil {

    public static String createToken(String device, String imei, String version, String versionCode, String timestamp) {
        String text = device + (imei == null ? "" : imei) + version + versionCode + timestamp;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md5.digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String generateToken(String device, String imei, String version, String versionCode, String timestamp) {
        // Delegates to createToken, so both names give the same token.
        return createToken(device, imei, version, versionCode, timestamp);
    }
}
