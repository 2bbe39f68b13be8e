package listener;

/**
 * Presenter of the circle page.
 */
public interface HomeTopicListener {

    /**
     * Loads the banner, the circle strip and the title.
     */
    void loadGroupDiscovery();
}
