package contract;

/**
 * Told when a comment like was toggled on the server: position of the comment in the list and its
 * like status before the toggle (0 not liked).
 */
public interface PraiseCallback {

    void onToggled(int position, int status);
}
