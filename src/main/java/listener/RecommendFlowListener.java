package listener;

/**
 * Presenter of the featured work page; it declares no requests of its own.
 */
public interface RecommendFlowListener {
}
