package app.ui.callback;

/**
 * Implementors get selection changes and a cancel notice through onCancel2.
 */
public interface PlaybackCallback {
    void setSelected(boolean selected);

    void onCancel2();
}
