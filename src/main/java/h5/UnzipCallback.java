package h5;

/**
 * Progress of {@link H5Utils#unzip}; called on the unzipping thread.
 */
public interface UnzipCallback {
    void onStart();

    /**
     * @param progress 0-100, share of the archive's entries written
     */
    void onProgress(int progress);

    void onFinish(boolean success);
}
