package app.support;

import java.util.regex.Pattern;

/**
 * 输入校验工具类
 */
public class ValidatorUtil {

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Password: 6 to 20 characters.
     */
    private static final Pattern PASSWORD = Pattern.compile("^.{6,20}$");

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * Whether the text is a valid password (6-20 characters).
     */
    public static boolean isValid(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }
}
