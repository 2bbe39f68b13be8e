package video;

import android.content.Context;
import android.view.ViewGroup;

import app.home.focus.BannerWorksViewHolder;

/**
 * Feed row of item type 0: a work's video covers in a swipeable banner, drawn as
 * BannerWorksViewHolder draws pictures.
 */
public class VideoBannerHolder extends BannerWorksViewHolder {

    public VideoBannerHolder(Context context, ViewGroup parent, int viewType) {
        super(context, parent, viewType);
    }
}
