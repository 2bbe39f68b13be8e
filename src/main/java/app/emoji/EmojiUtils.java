/*
 * Converts code points to strings and computes how many fixed-size pages the general emoji set
 * fills.
 */
package app.emoji;

public class EmojiUtils {
    public static String toEmojiString(int codePoint) {
        // Code points above 0xFFFF become a two-char surrogate pair.
        return new String(Character.toChars(codePoint));
    }

    private static int pageSize = 27;

    public static int getPageSize() {
        return pageSize;
    }

    public static int getPageCount() {
        // The double divisor avoids integer truncation: 80 emojis at 27 per page gives ceil(2.96)
        // = 3 pages. Each call builds new emoji data.
        return (int) Math.ceil(new EmojiCounter().getEmojiCount() / (double) getPageSize());
    }
}
