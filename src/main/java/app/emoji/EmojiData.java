/*
 * Holds two fixed sets of emoji code points: a six-entry quick set and an 80-entry general set. It
 * exposes them either as arrays or as Integer lists. The list getters rebuild their lists from the
 * arrays on each call.
 */
package app.emoji;

import java.util.ArrayList;

public class EmojiData {
    /**
     * 快速选择
     */
    public int quickEmojis[] = new int[]{
            0x1F604, 0x1F923, 0x1F60D, 0x1F618, 0x1F929, 0x1F602
    };

    /**
     * 通用
     */
    public int allEmojis[] = new int[]{
            0x1F603, 0x1F60D, 0x1F612, 0x1F633, 0x1F601, 0x1F618, 0x1F609, 0x1F620,
            0x1F61E, 0x1F625, 0x1F62D, 0x1F61D, 0x1F621, 0x1F623, 0x1F614, 0x1F604,
            0x1F637, 0x1F61A, 0x1F613, 0x1F602, 0x1F60A, 0x1F622, 0x1F61C, 0x1F628,
            0x1F630, 0x1F632, 0x1F60F, 0x1F631, 0x1F62A, 0x1F616, 0x1F60C, 0x1F47F,
            0x1F47B, 0x1F385, 0x1F467, 0x1F466, 0x1F469, 0x1F468, 0x1F436, 0x1F431,
            0x1F44D, 0x1F44E, 0x1F44A, 0x270A, 0x270C, 0x1F4AA, 0x1F44F, 0x1F448,
            0x1F446, 0x1F449, 0x1F447, 0x1F44C, 0x2764, 0x1F494, 0x1F64F, 0x2600,
            0x1F319, 0x1F31F, 0x26A1, 0x2601, 0x2614, 0x1F341, 0x1F33B, 0x1F343,
            0x1F457, 0x1F380, 0x1F444, 0x1F339, 0x2615, 0x1F382, 0x1F559, 0x1F37A,
            0x1F50D, 0x1F4F1, 0x1F3E0, 0x1F697, 0x1F381, 0x26BD, 0x1F4A3, 0x1F48E
    };

    /**
     * Reused across calls, so a caller holding an earlier result sees it cleared and refilled by
     * the next call.
     */
    public ArrayList<Integer> allEmojiList = new ArrayList<>();
    public ArrayList<Integer> quickEmojiList = new ArrayList<>();

    public int[] getAllEmojis() {
        // Returns the array itself, so changes made by a caller alter the lists built later.
        return allEmojis;
    }

    public ArrayList<Integer> getAllEmojiList() {
        allEmojiList.clear();
        for (int i = 0; i < allEmojis.length; i++) {
            // Inserting at index i into a freshly cleared list appends, so array order is kept.
            allEmojiList.add(i, allEmojis[i]);
        }
        return allEmojiList;
    }

    public ArrayList<Integer> getQuickEmojiList() {
        // Same rebuild as getAllEmojiList, applied to the six quick entries.
        quickEmojiList.clear();
        for (int i = 0; i < quickEmojis.length; i++) {
            quickEmojiList.add(i, quickEmojis[i]);
        }
        return quickEmojiList;
    }
}
