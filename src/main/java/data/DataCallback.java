package data;

/**
 * Receives the data a child screen loaded for its host.
 */
public interface DataCallback {

    void onDataLoaded(Object result);
}
