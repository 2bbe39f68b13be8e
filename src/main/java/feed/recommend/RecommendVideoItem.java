/*
 * Binds one recommended feed entry to a view holder that shows a video through an
 * AliyunVodPlayerView. The constructor reads the screen width and the child views once.
 * bindContent then sizes the cover from the first picture and gives that picture's URL to the
 * player as its cover, unless playback has started. It also installs a PlayerControl callback.
 * That callback forwards control-bar visibility and double taps to the listener inherited from
 * BaseRecommendViewHolder, toggles the chrome, and moves the content's bottom margin between 0 and
 * the dp_50 dimension.
 */
package feed.recommend;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.player.control.PlayerControl;
import app.support.CollectionUtils;

import cn.talletia.home.R;

import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespFeedRecommend;
import com.dorlenia.basebean.resp.RespPicture;

import java.util.ArrayList;

import resource.ResourceUtils;

public class RecommendVideoItem extends BaseRecommendViewHolder {

    public int screenWidth;
    public int coverHeight;
    public ImageView coverImage;
    public ImageView playButton;
    public FrameLayout videoContentLayout;
    public AliyunVodPlayerView playerView;
    /**
     * Fixed per instance at construction. In bindContent it decides whether focusText is hidden or
     * footerLayout is shown.
     */
    public boolean autoPlay;

    public RecommendVideoItem(Activity context, ViewGroup parent, boolean autoPlay) {
        super(context, parent);
        screenWidth = DeviceUtils2.getScreenWidth();
        // A 16:9 height for the full screen width. For example, a 1080 px wide screen gives 1080 *
        // 9 / 16 = 607 after integer division.
        coverHeight = DeviceUtils2.getScreenWidth() * 9 / 16;

        videoContentLayout = itemView.findViewById(R.id.vs_recommend_content);
        playerView = itemView.findViewById(R.id.spv_play_view);
        coverImage = itemView.findViewById(R.id.iv_recommend_video_cover);
        playButton = itemView.findViewById(R.id.iv_recommend_video_play);
        this.autoPlay = autoPlay;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.home_item_recommend_video_layout;
    }

    @Override
    public void bindContent(final RespFeedRecommend data) {
        // With autoPlay, focusText is hidden; otherwise the footer is made visible. Only one of
        // the two views is set on each bind.
        if (autoPlay){
            focusText.setVisibility(View.GONE);
        }else {
            footerLayout.setVisibility(View.VISIBLE);
        }
        ArrayList<RespPicture> pictures = data.getPicture();
        // Every path through this block ends with the cover ImageView hidden, so the image reaches
        // the screen only through the player's cover URI.
        if (CollectionUtils.isNotEmpty(pictures)) {
            if (data.isVideo()) {
                RespPicture videoInfo = data.getPicture().get(0);
                if (videoInfo != null) {
                    RespPicture respVideo = data.getPicture().get(0);
                    // A known video wider than 9:16 gets a cover of full width and 16:9
                    // coverHeight, scaled CENTER_INSIDE; otherwise the cover keeps its size and
                    // stretches with FIT_XY. For example, 1280x720 gives 1.78, which is above
                    // 0.5625, so it takes the first branch. The cast needs the cover's parent to
                    // be a FrameLayout.
                    if (respVideo.getVideo() != null && isValidVideoRatio(videoInfo.getW(), videoInfo.getH())) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
                        params.width = screenWidth;
                        params.height = coverHeight;
                        coverImage.setLayoutParams(params);
                        coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
                coverImage.setVisibility(View.GONE);
                // Leaves the cover alone once playback has started, so a rebind does not reset the
                // cover of a player that is already playing.
                if (!playerView.hasStartedPlaying()) {
                    playerView.setCoverUri(pictures.get(0).getPic_url());
                }
            } else {
                coverImage.setVisibility(View.GONE);
            }
        } else {
            coverImage.setVisibility(View.GONE);
        }
        // Each bind passes a fresh callback, which captures this bind's data and uses it in
        // onDoubleTap.
        playerView.setPlayerViewCallback(new PlayerControl() {
            @Override
            public void play() {

            }

            @Override
            public void pause() {

            }

            // Shows the chrome, applies the corner margins and restores the dp_50 bottom margin
            // only when a listener is set; onStopped runs in either case.
            @Override
            public void onControlsShown(boolean hidden) {
                if (listener != null) {
                    listener.onVisibilityChanged(false);
                    setChromeHidden(false);
                    applyCornerMargins(true);
                    setContentBottomMargin(ResourceUtils.getDimension(R.dimen.dp_50));
                }
                onStopped();
            }

            @Override
            public void onDoubleTap() {
                // A double tap first reports the content view. It sends onPraiseClicked only when
                // getIsPraise() is 0, so an entry with a non-zero value gets no praise call.
                if (listener == null) {
                    return;
                }
                listener.onContentAttached(contentLayout);
                if (data.getIsPraise() == 0) {
                    listener.onPraiseClicked(position, data, false, contentLayout);
                }
            }

            @Override
            public void onControlsHidden(boolean hidden) {
                // Hides the chrome and drops the bottom margin to 0, the reverse of the onControlsShown
                // branch.
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                    setChromeHidden(true);
                    setContentBottomMargin(0);
                    playButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void stop() {
                refreshCoverLayout();
            }

            @Override
            public void release() {
                onStopped();
            }

            @Override
            public boolean isPlaying() {
                return false;
            }
        });
    }

    /**
     * post queues the runnable on the UI thread, so it runs after the current call returns rather
     * than inside it.
     */
    public final void refreshCoverLayout() {
        coverImage.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    // True when both sides are known and the video is wider than 9:16.
    public boolean isValidVideoRatio(double width, double height) {
        // Uses 9 / 16.0, not 9 / 16. Integer division would give 0, and every positive ratio would
        // then pass the check.
        return width != 0 && height != 0 && width / height > (9 / 16.0);
    }

    public final void onStopped() {

    }

    public final void setContentBottomMargin(int margin) {
        // This cast only holds while videoContentLayout's parent is a FrameLayout. Setting the params
        // again makes the new margin take effect.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoContentLayout.getLayoutParams();
        layoutParams.bottomMargin = margin;
        videoContentLayout.setLayoutParams(layoutParams);
    }
}
