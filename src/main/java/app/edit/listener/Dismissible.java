/*
 * A one-method callback for objects that can be told to close themselves.
 */
package app.edit.listener;

public interface Dismissible {

    void dismiss();
}
