package app.token;

import com.norberex.basecore.util.HashUtils;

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
        return HashUtils.hash(source.toString());
    }
}
