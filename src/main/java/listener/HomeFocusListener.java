package listener;

/**
 * Presenter of the home follow page; it declares no requests of its own.
 */
public interface HomeFocusListener {
}
