package app.http2;

/**
 * Download progress reported by {@link ProgressInterceptor} while the body is read.
 */
public interface ProgressListener {
    /**
     * @param contentLength -1 when unknown
     * @param done          true once the body is read to the end
     */
    void onProgress(String url, long bytesRead, long contentLength, boolean done);
}
