package forward;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Feed row of item type 20: a forwarded post whose pictures show in a banner, as
 * FocusForwardPosterHolder.
 */
public class FocusForwardBannerHolder extends FocusForwardPosterHolder {

    public FocusForwardBannerHolder(Context context, ViewGroup parent, int viewType) {
        super(context, parent, viewType);
    }
}
