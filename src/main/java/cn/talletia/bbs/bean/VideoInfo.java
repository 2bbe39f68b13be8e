/*
 * Immutable holder for one video's MediaStore columns, filled in through the constructor; only
 * path, size and duration have getters.
 */
package cn.talletia.bbs.bean;

/**
 * A local video from MediaStore, as listed by VideoSelectorActivity.
 */
public class VideoInfo {

    private final int id;
    private final String title;
    private final String album;
    private final String artist;
    private final String displayName;
    private final String mimeType;
    private final String path;
    private final long size;
    /**
     * Length in milliseconds; VideoSelectAdapter divides it by 1000 to get the seconds it shows.
     */
    private final long duration;

    public VideoInfo(int id, String title, String album, String artist, String displayName, String mimeType,
                     String path, long size, long duration) {
        this.id = id;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }
}
