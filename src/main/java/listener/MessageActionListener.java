package listener;

import android.view.View;

/**
 * Taps on a chat message: an image opens the preview, a long press opens the message's popup.
 */
public interface MessageActionListener {

    void onImageClick(String data);

    /**
     * @param position adapter position
     * @param text     the text or image url of the message
     * @param type     1 copy only, 2 copy and withdraw, 3 withdraw only
     * @param height   height of the pressed view
     */
    void onItemLongClick(View v, int position, String text, int type, int height);
}
