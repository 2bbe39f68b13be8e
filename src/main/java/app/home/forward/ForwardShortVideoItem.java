/*
 * Binds a forwarded short video: optional text, a video card and cover sized from the video's
 * dimensions, a play button, an inline player set up through initPlayer, and an optional compact
 * vote card. Only the first picture's video options are used; with no pictures a placeholder cover
 * and play button are shown and bind returns early, as it also does when that picture carries no
 * video. The player callback is cleared at the start of each bind and installed again only when a
 * video is present. Its play hook navigates to the recommend video screen instead of playing
 * inline. Tapping the vote card opens the dynamic detail screen, at most once per second.
 */
package app.home.forward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;
import cn.talletia.home.content.resp.RespContentDetail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespPicture;
import com.dorlenia.basebean.resp.RespPlayOption;

import app.player.control.PlayerControl;
import app.support.CollectionUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class ForwardShortVideoItem extends ContentViewHolder {
    public TextView contentView;
    public View videoCard;
    public ImageView playButton;
    public ImageView coverView;
    public AliyunVodPlayerView playerView;
    /**
     * 投票
     **/
    public ViewStub voteStub;
    public ConstraintLayout voteLayout;
    public TextView voteTitleView;
    public TextView voteDescView;

    public ForwardShortVideoItem(@NonNull @NotNull Context context, ViewGroup v) {
        super(context, v);
        contentView = (TextView) findView(R.id.tv_forward_dynamic_content);
        videoCard = findView(R.id.cv_video_card);
        playerView = (AliyunVodPlayerView) findView(R.id.spv_play_view);
        // The player type is set once here and kept across binds.
        playerView.setPlayerType(AliyunVodPlayerView.PlayerType.FlowType);

        coverView = (ImageView) findView(R.id.iv_video_cover);
        playButton = (ImageView) findView(R.id.iv_video_play);
        voteStub = (ViewStub) findView(R.id.vs_simple_vote_stub);
    }

    @Override
    public void bind(RespContentDetail detail) {
        if (detail == null) {
            return;
        }
        // 是否有标题
        if (!TextUtils.isEmpty(detail.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(detail.getContent());
        } else {
            contentView.setVisibility(View.GONE);
        }
        final ArrayList<RespPicture> pictures = detail.getPicture();
        // Clearing first keeps a recycled holder whose new item has no video from keeping the
        // previous item's callback and navigating to its id.
        playerView.setPlayerViewCallback(null);
        // Hidden up front because the early returns below skip the vote block at the end of bind.
        if (voteLayout != null)
            voteLayout.setVisibility(View.GONE);
        // Taken when pictures is null or empty.
        if (!CollectionUtils.isNotEmpty(pictures)) {
            coverView.setImageDrawable(ImageLoaderHelper.getPlaceholderDrawable());
            coverView.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            return;
        }
        //显示视频布局
        coverView.setVisibility(View.VISIBLE);
        // The play button starts hidden; the player's play hook shows it again.
        playButton.setVisibility(View.GONE);
        final RespPlayOption playOption = pictures.get(0).getVideo();
        if (playOption == null) {
            return;
        }
        //按视频宽高调整卡片和封面尺寸
        resizeView(this.videoCard, playOption.getWidth(), playOption.getHeight());
        resizeView(this.coverView, playOption.getWidth(), playOption.getHeight());
        coverView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so getHeight() is the laid-out height; the url comes from the detail's
                // cover, not the picture, and is also stored as the view's tag.
                String url = ImageLoaderHelper.getResizedUrl(detail.getCover(), coverView.getHeight());
                // Horizontal videos get a corner radius of 8 and others 4, as decided by
                // isHorizontalVideo.
                ImageLoaderHelper.displayRoundedImage(url, coverView, isHorizontalVideo(playOption.getWidth(), playOption.getHeight()) ? 8f : 4f, null, false);
                coverView.setTag(url);
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButton.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
            }
        });
        initPlayer(playerView, playOption);
        // Only play has behaviour in this callback; isPlaying always reports false.
        playerView.setPlayerViewCallback(new PlayerControl() {
            @Override
            public boolean isPlaying() {
                return false;
            }

            @Override
            public void onControlsHidden(boolean hidden) {

            }

            @Override
            public void onControlsShown(boolean hidden) {

            }

            @Override
            public void play() {
                playButton.setVisibility(View.VISIBLE);
                // Navigates with the id of the detail passed to this bind.
                ARouter.getInstance().build("/home/RecommendVideoActivity").withString("key_content_id", detail.getId()).navigation();
            }

            @Override
            public void pause() {

            }

            @Override
            public void stop() {

            }

            @Override
            public void onDoubleTap() {

            }

            @Override
            public void release() {

            }
        });

        // Reached only when a video is present; the vote card needs vote data with at least one
        // option.
        if (detail.getVote_data() != null && CollectionUtils.isNotEmpty(detail.getVote_data().getVote_options())) {
            RespContentVote vote_data = detail.getVote_data();
            inflateVote();
            voteLayout.setVisibility(View.VISIBLE);
            voteTitleView.setText(vote_data.getVote_title());
            voteDescView.setText(vote_data.getVote_desc());
        } else {
            // Covers both the never-inflated stub and an already-inflated layout.
            voteStub.setVisibility(View.GONE);
            if (voteLayout != null)
                voteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_focus_list_forward_short_video;
    }

    public final void inflateVote() {
        // Inflates at most once, since an inflated stub has no parent and a second inflate throws.
        if (voteStub.getParent() != null) {
            voteStub.inflate();
        }
        voteLayout = (ConstraintLayout) findView(R.id.cl_simple_vote_layout);
        voteTitleView = (TextView) findView(R.id.tv_simple_vote_title);
        voteDescView = (TextView) findView(R.id.tv_simple_vote_description);
        // throttleFirst passes the first click per second, so a double tap opens the detail screen
        // once.
        com.jakewharton.rxbinding2.view.RxView.clicks(voteLayout).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Reads the holder's detail field, skipping navigation while it is null.
                if (detail != null)
                    ARouter.getInstance().build("/home/DynamicDetailActivity").withString("key_content_id", detail.getId()).navigation();
            }
        });
    }
}
