/*
 * Binds a forwarded picture post: the original's text with user mentions, a picture grid, and an
 * optional vote panel kept in a stub until it is first needed. Pictures come from the origin's
 * picture JSON, or from its cover as a single picture when that JSON is null. A tap on any picture
 * opens the original. A tap on the vote panel opens the dynamic detail.
 */
package forward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.reuse.view.adapter.gridpicture.GridPictureRecyclerView;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespOriginContent;
import com.dorlenia.basebean.resp.RespPicture;

import app.decoration.GridDividerDecoration;
import app.picture.PictureAdapter;
import app.support.CollectionUtils;
import app.support.UserMentionParser;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FocusForwardPictureHolder extends FocusForwardHolder {

    public TextView contentText;

    public GridPictureRecyclerView pictureList;
    public GridDividerDecoration pictureDecoration;

    public ConstraintLayout voteLayout;
    public TextView voteDesc;
    public TextView voteTitle;
    public ViewStub voteStub;

    public FocusForwardPictureHolder(Context context, ViewGroup parent, int viewType) {
        super(context, parent, viewType);
        contentText = (TextView) findView(R.id.tv_forward_dynamic_content);
        pictureList = (GridPictureRecyclerView) findView(R.id.v_dynamic_content);
        // The divider is added once, at construction; adding it in bindContent would add another
        // decoration on every rebind.
        pictureDecoration = new GridDividerDecoration(context);
        pictureList.addItemDecoration(pictureDecoration);
        voteStub = (ViewStub) findView(R.id.vs_simple_vote_stub);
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

        //设置文本
        if (!TextUtils.isEmpty(originContent.getContent())) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(UserMentionParser.toSpannableText(originContent.getContent(), 1));
        } else {
            contentText.setVisibility(View.GONE);
        }

        // Any non-null JSON string is parsed, so only a null string triggers the cover fallback.
        // For example, no JSON plus a cover URL yields a one-item list holding that URL.
        String pictureJson = originContent.getPicture();
        ArrayList<RespPicture> picList = new ArrayList<>();
        if (pictureJson != null) {
            picList = parsePictureList(pictureJson);
        } else {
            RespPicture temp = new RespPicture();
            temp.setPic_url(originContent.getCover());
            picList.add(temp);
        }
        //加载图片
        {
            pictureList.setVisibility(View.VISIBLE);
            pictureList.setNestedScrollingEnabled(false);
            // A new adapter is built on every bind. The grid is given the picture count before the
            // adapter receives the list.
            PictureAdapter adapter = new PictureAdapter(1);
            pictureList.setAdapter(adapter);
            pictureList.setPictures(picList.size());
            adapter.setPictures(picList);
            adapter.setItemClickListener(new PictureAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(int position, RespPicture picture) {
                    jumpToOrigin();
                }
            });
        }

        //加载投票
        if (originContent.getVote_data() != null && CollectionUtils.isNotEmpty(originContent.getVote_data().getVote_options())) {
            RespContentVote vote = originContent.getVote_data();
            inflateVoteView();
            voteLayout.setVisibility(View.VISIBLE);
            voteTitle.setText(vote.getVote_title());
            voteDesc.setText(vote.getVote_desc());
        } else {
            // Hiding the stub covers rows where the stub was never inflated. After inflation the
            // stub is no longer in the layout, so the inflated panel must be hidden as well.
            voteStub.setVisibility(View.GONE);
            if (voteLayout != null) {
                voteLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_item_focus_list_forward_picture;
    }

    /**
     * Inflates the stub on the first call only: after inflation a ViewStub has no parent, so later
     * calls go straight to looking up the panel views. Each call also subscribes a new throttled
     * click handler. That handler reads the current flow's origin id when clicked and opens the
     * dynamic detail.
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
                        ARouter.getInstance()
                                .build("/home/DynamicDetailActivity")
                                .withString("key_content_id", flow.getOrigin_content().getId())
                                .navigation();
                    }
                });
    }
}
