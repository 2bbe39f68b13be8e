package app.presenter2;

/**
 * Told when an advertisement click or view has been reported.
 */
public interface AdvertiseCallback {

    /**
     * Called by the presenter with the position that was reported.
     */
    void onReported(int position);
}
