/*
 * Builds a feed row for a video post by inflating the video card into the base row's content
 * frame. Each bind resets the card to show its cover and play button, fills it from the post's
 * first picture, and on a cover tap asks the feed's actions to play that video at this row's
 * position in this row's player. getPlayer hands out that same player view.
 */
package dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeLayoutFocusListVideoCardBinding;

import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespPicture;
import com.dorlenia.basebean.resp.RespPlayOption;
import com.norberex.basecore.image.ImageLoaderHelper;

import app.support.CollectionUtils;
import home.feed.BaseFeedViewHolder;
import home.feed.PlayerProvider;

/**
 * Feed row of a post with a short video (item type 7): the video card under the post's text. A tap
 * on the cover hands playback to the feed.
 */
public class FeedVideoHolder extends BaseFeedViewHolder implements PlayerProvider {

    public HomeLayoutFocusListVideoCardBinding videoCard;

    public FeedVideoHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
        // The card is attached into the v_dynamic_content frame of the base layout, so the base
        // constructor must have inflated it first.
        FrameLayout content = findView(R.id.v_dynamic_content);
        videoCard = HomeLayoutFocusListVideoCardBinding.inflate(LayoutInflater.from(context), content, true);
        videoCard.spvPlayView.setPlayerType(AliyunVodPlayerView.PlayerType.FlowType);
    }

    /**
     * Also records the topic the feed was opened from.
     */
    public FeedVideoHolder(Context context, ViewGroup parent, int layoutId, String topicId) {
        // Delegates so the video card exists before the topic is recorded.
        this(context, parent, layoutId);
        setTopicFromId(topicId);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.home_item_focus_list_dynamic_short_video;
    }

    @Override
    public void bindContent(RespFocusFlow dataBean) {
        // Reset first: rows are recycled, and a row whose cover an earlier tap hid must show it
        // again.
        videoCard.ivVideoCover.setVisibility(View.VISIBLE);
        videoCard.ivVideoPlay.setVisibility(View.VISIBLE);
        videoCard.spvPlayView.setPlayState(1);
        // With no pictures the cover and play button are hidden and binding stops there.
        if (!CollectionUtils.isNotEmpty(dataBean.getPicture())) {
            videoCard.ivVideoCover.setVisibility(View.GONE);
            videoCard.ivVideoPlay.setVisibility(View.GONE);
            return;
        }
        RespPicture picture = dataBean.getPicture().get(0);
        applyCoverRatio(videoCard.cvVideoCard, picture.getW(), picture.getH());
        ImageLoaderHelper.loadRoundedImage(picture.getPic_url(), videoCard.ivVideoCover, 8.0F);
        videoCard.spvPlayView.setCoverUri(picture.getPic_url());
        // Captured by the tap listener; a null play option makes the tap do nothing and the cover
        // stays shown.
        RespPlayOption playOption = picture.getVideo();
        videoCard.ivVideoCover.setOnClickListener(v -> {
            if (playOption == null) {
                return;
            }
            // The feed plays into this row's own player view; the cover and play button are then
            // hidden so the player shows.
            actions.playVideo(position, videoCard.spvPlayView, playOption, false);
            videoCard.ivVideoCover.setVisibility(View.GONE);
            videoCard.ivVideoPlay.setVisibility(View.GONE);
        });
    }

    /**
     * The same view passed to playVideo, so the feed can reach this row's player.
     */
    @Override
    public AliyunVodPlayerView getPlayer() {
        return videoCard.spvPlayView;
    }
}
