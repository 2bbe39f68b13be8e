package video;

import android.content.Context;
import android.view.ViewGroup;

import home.feed.PictureGridHolder;

/**
 * Feed row of item type 1: video covers in a grid, drawn as PictureGridHolder draws pictures.
 */
public class VideoGridHolder extends PictureGridHolder {

    public VideoGridHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }
}
