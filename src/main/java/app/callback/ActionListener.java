/*
 * Single-method callback fired with no arguments when an action occurs.
 */
package app.callback;

public interface ActionListener {
    void onAction();
}
