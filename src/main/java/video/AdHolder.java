/*
 * Binds a feed item that carries an advertisement. It shows the poster's avatar and nickname when
 * user info is present, the ad image with rounded corners, and the ad title.
 */
package video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.talletia.home.databinding.HomeItemFindContentAdvertisingBinding;

import com.dorlenia.basebean.resp.RespBanner;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.norberex.basecore.image.ImageLoaderHelper;

import app.home.feed.FeedViewHolder;

/**
 * Feed row of an advertisement (item type 13): the advertiser, its banner and text; a tap
 * navigates as the advertisement's action says.
 */
public class AdHolder extends FeedViewHolder<HomeItemFindContentAdvertisingBinding> {

    public AdHolder(Context context, ViewGroup parent, int mode) {
        // The parent only supplies layout parameters, because attachToParent is false. Attaching
        // the row is left to whatever holds the holder.
        super(context, HomeItemFindContentAdvertisingBinding.inflate(LayoutInflater.from(context), parent, false), mode);
    }

    @Override
    public void bindData(RespFocusFlow item) {
        RespBanner ad = item.getList_ad();
        // An item without an ad binds nothing, so the views keep whatever they showed before.
        if (ad == null) {
            return;
        }
        // User info is optional: without it only the avatar and name stay unset, and the banner
        // and title are still bound.
        if (item.getUserInfo() != null) {
            ImageLoaderHelper.loadAvatar(item.getUserInfo().getProfile_image(), binding.ivAdvertisingAvatar);
            binding.tvAdvertisingName.setText(item.getUserInfo().getNickname());
        }
        // 8f is the corner radius passed to the image loader.
        ImageLoaderHelper.loadRoundImage(ad.getImg(), binding.ivAdvertisingBanner, 8f);
        binding.tvAdvertisingDesc.setText(ad.getTitle());
    }
}
