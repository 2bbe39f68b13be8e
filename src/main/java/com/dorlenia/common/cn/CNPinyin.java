package com.dorlenia.common.cn;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.text.Collator;
import java.util.Locale;

/**
 * An item with the pinyin initial of its Chinese text. Items sort by initial ('#' for text that
 * starts with neither a letter nor a Chinese character goes last), then by the text in Chinese
 * collation order.
 */
public class CNPinyin<T extends CN> implements Serializable, Comparable<CNPinyin<T>> {

    /**
     * GB2312 area-position codes where each initial starts; the level-one characters of GB2312
     * (codes 1601 to 5589) are ordered by pinyin.
     */
    private static final int[] BOUNDARIES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public final T data;
    char firstChar = '#';

    CNPinyin(T data) {
        this.data = data;
    }

    public char getFirstChar() {
        return firstChar;
    }

    static Collator collator() {
        return Collator.getInstance(Locale.CHINA);
    }

    /**
     * Upper-case initial of the text's first character: the letter itself for A-Z, the pinyin
     * initial for a common (GB2312 level-one) Chinese character, otherwise '#'.
     */
    public static char initialOf(String text) {
        if (text == null || text.isEmpty()) {
            return '#';
        }
        char c = text.charAt(0);
        if (c < 128) {
            char upper = Character.toUpperCase(c);
            return upper >= 'A' && upper <= 'Z' ? upper : '#';
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length != 2) {
            return '#';
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < INITIALS.length(); i++) {
            if (code >= BOUNDARIES[i] && code < BOUNDARIES[i + 1]) {
                return INITIALS.charAt(i);
            }
        }
        return '#';
    }

    @Override
    public int compareTo(CNPinyin<T> other) {
        if (firstChar != other.firstChar) {
            if (firstChar == '#') {
                return 1;
            }
            if (other.firstChar == '#') {
                return -1;
            }
            return Character.compare(firstChar, other.firstChar);
        }
        String a = data == null ? "" : data.chinese();
        String b = other.data == null ? "" : other.data.chinese();
        return collator().compare(a == null ? "" : a, b == null ? "" : b);
    }
}
