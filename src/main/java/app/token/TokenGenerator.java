package app.token;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request token of the upgrade check: MD5 (lower-case hex) of the device, user, version name,
 * version code and time stamp joined in that order; a null part is left out.
 */
public class TokenGenerator {

    public static String generateToken(String device, String userId, String versionName, String versionCode, String timestamp) {
        StringBuilder source = new StringBuilder();
        for (String part : new String[]{device, userId, versionName, versionCode, timestamp}) {
            if (part != null) {
                source.append(part);
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
