/*
 * Counts emojis by building the code list from its EmojiData on each call.
 */
package app.emoji2;

public class EmojiCount {

    public EmojiData data = null;

    public EmojiCount() {
        data = new EmojiData();
    }

    public int getEmojiCount() {
        return data.buildCodeList().size();
    }

}
