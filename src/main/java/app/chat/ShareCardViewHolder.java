/*
 * Binds a sent news-share card. The message content is converted into a share object, and the card
 * then shows its cover at a fixed 170dp width with a height from calcCardHeight, its title if it
 * has one, and a video badge for types "3" and "4". A tap opens the shared item through a
 * login-module service found by route, and a long press goes to the listener. If conversion gives
 * nothing, the card falls back to a placeholder cover with no title and no tap action.
 */
package app.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespNewsShare;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.news.R;
import com.dorlenia.news.bean.RespChatContent;

import listener.MessageActionListener;
import log.Logger2;
import resource.ResourceUtils;

/**分享卡片消息*/
public class ShareCardViewHolder extends SelfChatViewHolder {
    public CardView cardView;
    public ImageView coverView;
    public ImageView videoIcon;
    public TextView titleView;
    public final MessageActionListener listener;

    public ShareCardViewHolder(@NonNull Context context, ViewGroup parentView, MessageActionListener listener) {
        super(context, parentView);
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        coverView = findView(R.id.img_cover);
        titleView = findView(R.id.tv_title);
        cardView = findView(R.id.message_content);
        videoIcon = findView(R.id.img_video);
    }

    @Override
    public void bindContentBody(RespChatContent chatContent) {
        RespNewsShare newsShare = null;
        // Content goes through JSON so that whatever getContent returns is mapped onto
        // RespNewsShare. A failed parse is logged, and the card is cleared.
        String json = GsonUtils.toJson(chatContent.getContent());
        try {
            newsShare = GsonUtils.fromJson(json, RespNewsShare.class);
        } catch (Exception e) {
            // Parse errors are only logged. newsShare stays null, and the else branch resets the
            // card.
            Logger2.debug("news type error" + e.getMessage());
        }
        if (null != newsShare) {
            ViewGroup.LayoutParams params = coverView.getLayoutParams();
            // This width equals the base size that calcCardHeight scales from, so the height is
            // relative to it. For example, master_type "2" with type "6" gives a cover three
            // quarters as tall as it is wide.
            params.width = ResourceUtils.getDimensionPixelSize(R.dimen.dp_170);
            params.height = calcCardHeight(newsShare);
            coverView.setLayoutParams(params);

            ImageLoaderHelper.loadRoundedImage(newsShare.getCover(), coverView, 0, ResourceUtils.getDrawable(R.drawable.bg_news_share_no_cover), false);
            if (TextUtils.isEmpty(newsShare.getTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(newsShare.getTitle());
            }

            // These are the same two types that calcCardHeight sizes by orientation; only they
            // show the video badge.
            if (TextUtils.equals("3", newsShare.getType()) || TextUtils.equals("4", newsShare.getType())) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }

            final RespNewsShare finalNewsShare = newsShare;
            // Link type and jump target are read once here, at bind time; the tap handler uses
            // these captured strings.
            String linkType = String.valueOf(finalNewsShare.getLink_type());
            String jump = finalNewsShare.getJump();
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToDetail(linkType, jump);
                }
            });

            cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        // The payload is an empty string, with code 3 and the card's height.
                        listener.onItemLongClick(view, position, "", 3, view.getHeight());
                    }
                    return true;
                }
            });
        } else {
            // Resets the visible parts so a reused holder does not show an earlier card.
            coverView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bg_news_share_no_cover));
            titleView.setText("");
            titleView.setVisibility(View.GONE);
            videoIcon.setVisibility(View.GONE);
            cardView.setOnClickListener(null);
        }
    }

    /**
     * Resolves the service by its route path on every tap, casts it to ILoginService, and asks it
     * to open the detail for the given link type and jump value.
     */
    public final void navigateToDetail(String linkType, String jump) {
        ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation(context))
                .goDetailNavigation(context, linkType, "", jump);
    }

    @Override
    public int getContentLayout() {
        return R.layout.news_item_msg_share;
    }
}
