package download;

/**
 * Told by ApkDownloader when the APK download has started (the host then shows progress).
 */
public interface DownloadListener {
    void startDownloadUpdate();
}
