/*
 * Single-method callback, taking no arguments, named for share-dialog dismissal.
 */
package app.callback;

public interface ClickListener {
    void onShareDialogDismissed();
}
