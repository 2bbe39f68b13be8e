/*
 * Binds the forwarded-article card inside the shared forward row: the base class inflates this
 * layout into its stub, and its bindData calls bindContent here with the feed item. The cover box
 * is sized to 16:9 from the screen width and loaded with rounded corners. The original's title and
 * vote tag are then shown or hidden from the origin content.
 */
package forward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.support.CollectionUtils;

import cn.talletia.home.R;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespOriginContent;

public class FocusForwardArticleHolder extends FocusForwardHolder {
    public ImageView articleCover;
    public TextView titleText;
    public TextView voteTag;

    /**
     * These views belong to the article layout, which the super constructor has already inflated
     * into the stub, so findView can reach them here.
     */
    public FocusForwardArticleHolder(Context context, ViewGroup parent, int viewType) {
        super(context, parent, viewType);
        articleCover = (ImageView) findView(R.id.v_works_content_layout);
        voteTag = (TextView) findView(R.id.tv_vote_tag);
        titleText = (TextView) findView(R.id.tv_forward_work_title);
    }

    @Override
    public void bindContent(RespFocusFlow item) {
        if (item == null) {
            return;
        }

        // The height is set before the origin-content check, so the box keeps its 16:9 size even
        // when nothing loads. For a 1080 px screen, 1080 * 9 / 16 gives 607 by integer division.
        ViewGroup.LayoutParams params = articleCover.getLayoutParams();
        params.height = screenWidth * 9 / 16;
        articleCover.setLayoutParams(params);

        //转发作嗯
        RespOriginContent originContent = item.getOrigin_content();
        if (originContent == null) {
            return;
        }

        // Loading is posted so that it runs after the view has taken the new layout params.
        articleCover.post(new Runnable() {
            @Override
            public void run() {
                ImageLoaderHelper.loadRoundedImage(originContent.getCover(), articleCover, 8.0F, null, false);
            }
        });

        if (!TextUtils.isEmpty(originContent.getTitle())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(originContent.getTitle());
        } else {
            titleText.setVisibility(View.GONE);
        }

        // The tag shows only when vote data exists and its option list is non-empty.
        if (originContent.getVote_data() != null) {
            if (CollectionUtils.isNotEmpty(originContent.getVote_data().getVote_options())) {
                voteTag.setVisibility(View.VISIBLE);
            } else {
                voteTag.setVisibility(View.GONE);
            }
        } else {
            voteTag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_item_focus_list_forward_article;
    }
}
