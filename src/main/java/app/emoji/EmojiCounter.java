/*
 * Counts the general emoji set by building a fresh EmojiData and measuring its rebuilt list.
 */
package app.emoji;

public class EmojiCounter {

    public EmojiData emojiData = null;

    public EmojiCounter() {
        emojiData = new EmojiData();
    }

    public int getEmojiCount() {
        return emojiData.getAllEmojiList().size();
    }

}
