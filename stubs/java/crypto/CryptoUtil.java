package crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/*
 * Stand-in for the nubia ReYun analytics SDK's crypto helper (not served). Events are encrypted
 * with AES under a random session key; the server's public key and its version are kept in
 * memory.
 */
public class CryptoUtil {
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static int version;
    private static String publicKey;

    /** A new 16-character session key. */
    public static String generateKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    /** AES/ECB/PKCS5 of the UTF-8 data; the AES key is the first 16 bytes of the key's SHA-256. */
    public static byte[] encrypt(String data, String key) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(hash, 16), "AES"));
            return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }

    /**
     * The public key kept for this version as bytes; for another version a one-byte array holding
     * 0, which tells the caller the key must be saved.
     */
    public static byte[] loadKey(int keyVersion) {
        if (keyVersion == version && publicKey != null) {
            return publicKey.getBytes(StandardCharsets.UTF_8);
        }
        return new byte[]{0};
    }

    public static void saveVersion(int keyVersion) {
        version = keyVersion;
    }

    public static void savePublicKey(String key) {
        publicKey = key;
    }
}
