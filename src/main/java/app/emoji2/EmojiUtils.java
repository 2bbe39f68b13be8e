/*
 * Converts emoji code points to strings and counts panel pages of 27, rounding up, so 28 emojis
 * give 2 pages.
 */
package app.emoji2;

public class EmojiUtils {

    public static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));

    }

    public static int getPageSize() {
        return 27;
    }

    /**
     * 获取表情选择面板页数
     */
    public static int getPageCount() {
        EmojiCount count = new EmojiCount();
        int size = count.getEmojiCount();
        float f = size / 27f;
        return (int) Math.ceil(f);
    }
}
