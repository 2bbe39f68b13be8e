/*
 * Binds a focus-feed item that shows a video behind a rounded cover image with a play icon. Each
 * bind resets the cover, icon and player state and clears the click and player callbacks from an
 * earlier item. If the first picture carries video options, it then sizes the card and cover to
 * that picture and wires two routes to playback: tapping the cover hands off to actions, while the
 * player's play callback either starts playback or opens a full video page. Items with no pictures
 * hide the cover and icon.
 */
package app.home.focus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talletia.home.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.aliplayer.view.control.ControlView;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespPicture;
import com.dorlenia.basebean.resp.RespPlayOption;

import app.player.control.PlayerControl;
import app.support.CollectionUtils;
import home.feed.PlayerProvider;

import java.util.ArrayList;

public class VideoWorksViewHolder extends BaseFocusHolder implements PlayerProvider {

    public View cardView;
    public AliyunVodPlayerView playerView;
    public ImageView coverView;
    public ImageView playIcon;

    public VideoWorksViewHolder(Context context, ViewGroup parent, int viewType) {
        super(context, parent, viewType);

        cardView = findView(R.id.cv_video_card);
        playerView = (AliyunVodPlayerView) findView(R.id.spv_play_view);
        playerView.setPlayerType(AliyunVodPlayerView.PlayerType.FlowType);
        coverView = (ImageView) findView(R.id.iv_video_cover);
        playIcon = (ImageView) findView(R.id.iv_video_play);
    }

    /**
     * Same setup as the other constructor, but fromId is passed to setTopicFromId before the views
     * are looked up.
     */
    public VideoWorksViewHolder(Context context, ViewGroup parent, int viewType, String fromId) {
        super(context, parent, viewType);
        setTopicFromId(fromId);

        cardView = findView(R.id.cv_video_card);
        playerView = (AliyunVodPlayerView) findView(R.id.spv_play_view);
        playerView.setPlayerType(AliyunVodPlayerView.PlayerType.FlowType);
        coverView = (ImageView) findView(R.id.iv_video_cover);
        playIcon = (ImageView) findView(R.id.iv_video_play);
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.home_item_focus_list_works_long_video;
    }

    @Override
    public void bindWorkContent(RespFocusFlow data) {
        if (data == null) {
            return;
        }
        coverView.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);

        // Resets the player and its controls, so a reused holder does not keep showing the
        // previous item's playback state.
        playerView.setPlayState(1);
        playerView.setControlViewState(ControlView.PlayState.PreparedPlay);
        String coverUrl = (String) coverView.getTag();
        // The tag holds the cover URL set by an earlier bind. If it differs from this
        // item's cover, the placeholder is shown until the new image arrives.
        if (!TextUtils.isEmpty(coverUrl) && !TextUtils.equals(coverUrl, data.getCover())) {
            coverView.setImageDrawable(ImageLoaderHelper.getDefaultDrawable());
        } else {
            coverView.setVisibility(View.VISIBLE);
        }
        // Handlers are cleared before the early returns below, so an item without a usable first
        // picture or video keeps no stale tap or play handler from an earlier item.
        coverView.setOnClickListener(null);
        playerView.setPlayerViewCallback(null);
        ArrayList<RespPicture> pictureList = data.getPicture();
        if (CollectionUtils.isNotEmpty(pictureList)) {
            RespPicture respPicture = pictureList.get(0);
            // A null first picture or missing video options ends the bind with the cover and icon
            // still visible and no handlers attached.
            if (respPicture == null) {
                return;
            }
            RespPlayOption respPlayOption = respPicture.getVideo();
            if (respPlayOption == null) {
                return;
            }

            // Card and cover both take the first picture's width and height.
            applyCoverRatio(cardView, respPicture.getW(), respPicture.getH());
            applyCoverRatio(coverView, respPicture.getW(), respPicture.getH());
            playerView.setCoverUri(pictureList.get(0).getPic_url());
            // 布局完成后按封面高度加载封面
            coverView.post(() -> {
                ImageLoaderHelper.loadRoundedImage(ImageLoaderHelper.getResizedUrl(data.getCover(), coverView.getHeight()), coverView, 8.0F, null, false);
                coverView.setTag(data.getCover());
            });
            // 展示封面图
            ImageLoaderHelper.loadRoundedImage(pictureList.get(0).getPic_url(), coverView, 4.0F, null, true);
            // A tap hands playback to actions for this position, then hides the cover and icon
            // so the player underneath is visible.
            coverView.setOnClickListener(v -> {
                actions.playVideo(position, playerView, respPlayOption, false);
                coverView.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
            });
            playerView.setPlayerViewCallback(new PlayerControl() {
                @Override
                public void play() {
                    // 如果当前播放器是在播放状态,那么跳转到视频播放页面。反之 开始播放
                    if (PlayerHelper.getCurrentPlayer() == playerView && PlayerHelper.getCurrentPlayer().isPlaying()) {
                        PlayerHelper.stop();
                        // Playback stops before navigating, so it does not go on behind the opened
                        // page, which receives flow's id under key_content_id.
                        ARouter.getInstance().build("/home/RecommendVideoActivity").withString("key_content_id", flow.getId()).navigation();
                    } else {
                        // Taken both when another view holds the current player and when this view
                        // holds it but is not playing.
                        PlayerHelper.play(playerView, respPlayOption.getFileID());
                    }
                }

                // The remaining callbacks do nothing and isPlaying always returns false, so in
                // this callback only play has an effect.
                @Override
                public void onDoubleTap() {

                }

                @Override
                public void onControlsShown(boolean hidden) {

                }

                @Override
                public void pause() {

                }

                @Override
                public void stop() {

                }

                @Override
                public void release() {

                }

                @Override
                public boolean isPlaying() {
                    return false;
                }

                @Override
                public void onControlsHidden(boolean hidden) {

                }
            });
        } else {
            // With no pictures the cover drops to the placeholder and is hidden along with the
            // icon.
            coverView.setImageDrawable(ImageLoaderHelper.getDefaultDrawable());
            coverView.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public AliyunVodPlayerView getPlayer() {
        // Lets PlayerProvider callers reach this holder's player view.
        return playerView;
    }
}
