/*
 * Binds a forwarded short video that can play inside the feed: the original's text, a sized cover
 * with a play button, and an optional vote panel. Tapping play asks the parent's actions to start
 * playback in this row's player view, then hides the cover and the button. The player's release
 * callback opens the original. The vote panel lives in a stub that is inflated on first use and
 * reused after that.
 */
package forward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespOriginContent;
import com.dorlenia.basebean.resp.RespPlayOption;

import app.player.control.PlayerControl;
import app.support.CollectionUtils;
import app.support.UserMentionParser;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class FocusForwardShortVideoHolder extends FocusForwardHolder {

    public TextView contentText;
    public View cardView;
    public AliyunVodPlayerView playerView;
    public ImageView coverView;
    public ImageView playButton;

    public ConstraintLayout voteLayout;
    public TextView voteDesc;
    public TextView voteTitle;
    public ViewStub voteStub;

    /**
     * These views come from the short-video layout that the super constructor has already
     * inflated.
     */
    public FocusForwardShortVideoHolder(Context context, ViewGroup parent, int viewType) {
        super(context, parent, viewType);
        contentText = (TextView) findView(R.id.tv_forward_dynamic_content);
        cardView = findView(R.id.cv_video_card);
        playerView = (AliyunVodPlayerView) findView(R.id.spv_play_view);
        coverView = (ImageView) findView(R.id.iv_video_cover);
        playButton = (ImageView) findView(R.id.iv_video_play);
        voteStub = (ViewStub) findView(R.id.vs_simple_vote_stub);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_item_focus_list_forward_short_video;
    }

    @Override
    public void bindContent(RespFocusFlow item) {
        if (item == null) {
            return;
        }

        RespOriginContent originContent = item.getOrigin_content();
        if (originContent == null) {
            return;
        }

        {
            // The content text is parsed for user mentions before display, and is hidden when
            // empty.
            if (!TextUtils.isEmpty(originContent.getContent())) {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(UserMentionParser.toSpannableText(originContent.getContent(), 1));
            } else {
                contentText.setVisibility(View.GONE);
            }
        }

        // The cover and play button are reset before the play-option check, so a recycled row
        // without a play option shows no stale cover or button.
        coverView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);

        RespPlayOption playOption = originContent.getPlay_option();
        if (playOption == null) {
            return;
        }
        coverView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);

        // The card and the cover are both sized from the video's width and height, after the cover
        // is made visible.
        applyCoverRatio(cardView, playOption.getWidth(), playOption.getHeight());
        applyCoverRatio(coverView, playOption.getWidth(), playOption.getHeight());

        //加载封面
        {
            // The tag holds the cover URL last loaded here. When the row is rebound to a different
            // cover, the placeholder replaces the old picture until the new one loads.
            String tag = (String) coverView.getTag();
            if (!TextUtils.isEmpty(tag) && !TextUtils.equals(tag, originContent.getCover())) {
                coverView.setImageDrawable(ImageLoaderHelper.getDefaultDrawable());
            }

            //设置封面
            playerView.setCoverUri(originContent.getCover());
            coverView.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoaderHelper.loadRoundedImage(originContent.getCover(), coverView,
                            isBelow(playOption.getWidth(), playOption.getHeight()) ? 8.0F : 4.0F, null, false);
                    coverView.setTag(originContent.getCover());
                }
            });
        }

        //播放点击
        {
            // The listener captures this bind's playOption and is replaced on every bind. The
            // trailing false is passed to playVideo unchanged.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actions.playVideo(position, playerView, playOption, false);
                    playButton.setVisibility(View.GONE);
                    coverView.setVisibility(View.GONE);
                }
            });
        }

        // Only release acts, and it opens the original content; isPlaying always reports false.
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

        //加载投票
        if (originContent.getVote_data() != null && CollectionUtils.isNotEmpty(originContent.getVote_data().getVote_options())) {
            RespContentVote vote = originContent.getVote_data();
            inflateVoteView();
            voteLayout.setVisibility(View.VISIBLE);
            voteTitle.setText(vote.getVote_title());
            voteDesc.setText(vote.getVote_desc());
        } else {
            // Hiding the stub covers rows that never inflated it. Once inflated, the stub is out
            // of the layout, so the panel itself must be hidden.
            voteStub.setVisibility(View.GONE);
            if (voteLayout != null) {
                voteLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the stub on the first call only, because a ViewStub has no parent after inflation;
     * later calls just look up the panel views again. Each call subscribes a new throttled click
     * handler. At click time, that handler opens the dynamic detail only if the flow and its
     * origin content are present.
     */
    public final void inflateVoteView() {
        if (voteStub.getParent() != null) {
            voteStub.inflate();
        }
        voteLayout = (ConstraintLayout) findView(R.id.cl_simple_vote_layout);
        voteTitle = (TextView) findView(R.id.tv_simple_vote_title);
        voteDesc = (TextView) findView(R.id.tv_simple_vote_description);
        // 投票点击跳转详情
        RxView.clicks(voteLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (flow != null && flow.getOrigin_content() != null) {
                            ARouter.getInstance()
                                    .build("/home/DynamicDetailActivity")
                                    .withString("key_content_id", flow.getOrigin_content().getId())
                                    .navigation();
                        }
                    }
                });
    }
}
