package circle;

import android.content.Context;
import android.view.ViewGroup;

import home.feed.PictureBannerHolder;

/**
 * Feed row of item type 2: a post's pictures in a swipeable banner, as PictureBannerHolder.
 */
public class ImageBannerHolder extends PictureBannerHolder {

    public ImageBannerHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }
}
