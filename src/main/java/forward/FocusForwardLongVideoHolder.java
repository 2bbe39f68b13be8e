/*
 * Binds a forwarded long video as a static cover card. The card and the cover are sized from the
 * play option's width and height, the rounded cover is loaded, and the original's title and vote
 * tag are toggled. No play button is wired here; the player view's release callback sends the user
 * to the original through jumpToOrigin. getPlayer exposes the player view through PlayerProvider.
 */
package forward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.control.PlayerControl;
import home.feed.PlayerProvider;
import app.support.CollectionUtils;

import cn.talletia.home.R;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespOriginContent;
import com.dorlenia.basebean.resp.RespPlayOption;

public class FocusForwardLongVideoHolder extends FocusForwardHolder implements PlayerProvider {
    public View cardView;

    public AliyunVodPlayerView playerView;
    public ImageView coverView;
    public ImageView playButton;

    public TextView titleText;
    public TextView voteTag;

    /**
     * These views come from the long-video layout that the super constructor has already inflated.
     */
    public FocusForwardLongVideoHolder(Context context, ViewGroup parent, int viewType) {
        super(context, parent, viewType);
        cardView = findView(R.id.cv_video_card);
        playerView = (AliyunVodPlayerView) findView(R.id.spv_play_view);
        coverView = (ImageView) findView(R.id.iv_video_cover);
        playButton = (ImageView) findView(R.id.iv_video_play);
        titleText = (TextView) findView(R.id.tv_forward_work_title);
        voteTag = (TextView) findView(R.id.tv_vote_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_item_focus_list_forward_long_video;
    }

    @Override
    public void bindContent(RespFocusFlow item) {
        if (item == null) {
            return;
        }

        // The cover and play button are reset before any early return. A recycled row with no
        // origin content or no play option therefore shows neither, and the cover holds the
        // placeholder.
        coverView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        coverView.setImageDrawable(ImageLoaderHelper.getDefaultDrawable());

        RespOriginContent originContent = item.getOrigin_content();
        if (originContent == null) {
            return;
        }

        if (!TextUtils.isEmpty(originContent.getTitle())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(originContent.getTitle());
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (originContent.getVote_data() != null) {
            if (CollectionUtils.isNotEmpty(originContent.getVote_data().getVote_options())) {
                voteTag.setVisibility(View.VISIBLE);
            } else {
                voteTag.setVisibility(View.GONE);
            }
        } else {
            voteTag.setVisibility(View.GONE);
        }

        // Without a play option the card keeps its previous size and the cover stays hidden.
        RespPlayOption playOption = originContent.getPlay_option();
        if (playOption == null) {
            return;
        }

        applyCoverRatio(cardView, playOption.getWidth(), playOption.getHeight());
        applyCoverRatio(coverView, playOption.getWidth(), playOption.getHeight());
        coverView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);

        //加载封面
        String tag = (String) coverView.getTag();
        if (!TextUtils.isEmpty(tag) && !TextUtils.equals(tag, originContent.getCover())) {
            coverView.setImageDrawable(ImageLoaderHelper.getDefaultDrawable());
        }
        // The corner radius is 8 when isBelow holds for the video's dimensions and 4 otherwise.
        // The tag is updated only when the posted load runs.
        coverView.post(new Runnable() {
            @Override
            public void run() {
                ImageLoaderHelper.loadRoundedImage(originContent.getCover(), coverView,
                        isBelow(playOption.getWidth(), playOption.getHeight()) ? 8.0F : 4.0F, null, false);
                coverView.setTag(originContent.getCover());
            }
        });

        // Only release acts, and it opens the original content; isPlaying always reports false for
        // this card.
        playerView.setPlayerViewCallback(new PlayerControl() {
            @Override
            public void onControlsHidden(boolean hidden) {
            }

            @Override
            public void onControlsShown(boolean hidden) {
            }

            @Override
            public void play() {
            }

            @Override
            public void pause() {
            }

            @Override
            public void release() {
                jumpToOrigin();
            }

            @Override
            public void stop() {
            }

            @Override
            public void onDoubleTap() {
            }

            @Override
            public boolean isPlaying() {
                return false;
            }
        });
    }

    @Override
    public AliyunVodPlayerView getPlayer() {
        return playerView;
    }
}
