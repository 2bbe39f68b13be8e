package app.presenter2;

/**
 * Told when a praise (like or coin) request has succeeded.
 */
public interface PraiseCallback {

    void onPraised(int type, String contentId);
}
