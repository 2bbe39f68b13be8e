/*
 * Returns one still frame from a video through a shared instance that is created lazily when
 * InstanceHolder is first loaded.
 */
package app.support;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class VideoFrameExtractor {

    public static class InstanceHolder {
        public static final VideoFrameExtractor instance = new VideoFrameExtractor();

        public static VideoFrameExtractor getInstance() {
            return instance;
        }
    }

    public static VideoFrameExtractor getInstance() {
        return InstanceHolder.getInstance();
    }

    public Bitmap extractFrame(String videoPath) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(videoPath);
            // The time is in microseconds, so this asks for the sync frame at or before 1 ms; the
            // retriever is closed on exit, and any failure returns null.
            return retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
