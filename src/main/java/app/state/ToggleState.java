/*
 * Mutable pair of public boolean flags, enabled and visible; both start false and carry no
 * validation.
 */
package app.state;

public class ToggleState {

    public boolean enabled;
    public boolean visible;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
