/*
 * Plain EditItem holding a media path, title, float dimensions and HTML text.
 */
package app.edit.span;

public class MediaItem implements EditItem {
    public String path;
    public String title;
    public float width;
    public float height;
    public String html;
}
