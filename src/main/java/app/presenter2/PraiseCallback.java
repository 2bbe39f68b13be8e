package app.presenter2;

/**
 * Told when a praise (like or coin) request has succeeded. The callers override one of
 * onSuccess, onResult and onPraiseResult; onPraised, which the presenter calls, passes the
 * result to all three.
 */
public interface PraiseCallback {

    default void onPraised(int type, String contentId) {
        onSuccess(type, contentId);
        onResult(type, contentId);
        onPraiseResult(type, contentId);
    }

    default void onSuccess(int type, String contentId) {
    }

    default void onResult(int type, String contentId) {
    }

    default void onPraiseResult(int type, String contentId) {
    }
}
