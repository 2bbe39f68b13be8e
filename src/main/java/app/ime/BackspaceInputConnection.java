/*
 * Wraps an InputConnection so a registered listener can intercept backspace, whether the keyboard
 * sends it as deleteSurroundingText or as a DEL key-down event. A listener that returns true
 * consumes the action. Returning false, or having no listener, passes the action to the wrapped
 * connection unchanged.
 */
package app.ime;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class BackspaceInputConnection extends InputConnectionWrapper {

    public BackspaceInputConnection.OnBackspaceListener backspaceListener;

    public BackspaceInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // A listener returning true consumes the whole request whatever its lengths; for example,
        // a request to delete 3 characters before the cursor is dropped entirely.
        return (backspaceListener != null && backspaceListener.onBackspace())
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only key-down is intercepted, so the matching key-up always reaches the target and the
        // listener is asked once per press on this path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (backspaceListener != null && backspaceListener.onBackspace()) {
                // input was handled
                return true;
            }
            // input was not handled --> call super
        }
        return super.sendKeyEvent(event);
    }

    //监听按键输入
    public void setBackspaceListener(OnBackspaceListener listener) {
        backspaceListener = listener;
    }

    public interface OnBackspaceListener {
        /**
         * onBackspace
         *
         * @return true if the backspace was handled, false if it wasn't
         */
        boolean onBackspace();
    }

}
