package listener;

/**
 * Presenter of the hot topic view; it declares no requests of its own.
 */
public interface HotTopicListener {
}
