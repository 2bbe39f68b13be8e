package keyboard;

/**
 * Soft keyboard events of SoftKeyboardObserver; heights in pixels.
 */
public interface SoftKeyboardListener {
    void onKeyboardShown(int keyboardHeight);

    void onKeyboardHidden(int keyboardHeight);
}
