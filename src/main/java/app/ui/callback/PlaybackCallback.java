package app.ui.callback;

/**
 * Implementors get selection changes, and a request to close through dismissPanel.
 */
public interface PlaybackCallback {
    void setSelected(boolean selected);

    void dismissPanel();
}
