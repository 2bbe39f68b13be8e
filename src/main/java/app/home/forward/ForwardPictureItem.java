/*
 * Binds a forwarded content item to a row with optional text, a grid of pictures and, when vote
 * options exist, a compact vote card inflated from a stub on first use. bind rebuilds imageInfos
 * from the detail's pictures on every call, and the grid's click handler passes that list to the
 * image preview. Later binds reuse the vote views found by inflateVote and only toggle their
 * visibility. Tapping the vote card opens the dynamic detail screen with the holder's detail id,
 * at most once per second.
 */
package app.home.forward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;
import cn.talletia.home.content.resp.RespContentDetail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.preview.ImagePreviewManager;
import com.norberex.preview.bean.ImageInfo;
import com.norberex.reuse.view.adapter.gridpicture.GridPictureRecyclerView;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespPicture;

import app.decoration.GridDividerDecoration;
import app.picture.PictureAdapter;
import app.support.CollectionUtils;
import app.support.UserMentionParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class ForwardPictureItem extends ContentViewHolder {
    public GridPictureRecyclerView pictureGrid;
    public TextView contentView;
    /**
     * Reused across binds and cleared at the start of each picture rebuild; the preview click
     * closure reads this list, so it holds the pictures of the latest bind.
     */
    public final List<ImageInfo> imageInfos = new ArrayList<>();
    public GridDividerDecoration pictureSpacing;
    /**
     * 投票
     **/
    public ViewStub voteStub;
    public ConstraintLayout voteLayout;
    public TextView voteTitleView;
    public TextView voteDescView;

    public ForwardPictureItem(@NonNull @NotNull Context context, ViewGroup v) {
        super(context, v);
        contentView = (TextView) findView(R.id.tv_forward_dynamic_content);
        pictureGrid = (GridPictureRecyclerView) findView(R.id.v_dynamic_content);
        // The spacing decoration is added once here; RecyclerView appends each added decoration,
        // so adding it in bind would stack spacing each time the holder is rebound.
        pictureSpacing = new GridDividerDecoration(context);
        pictureGrid.addItemDecoration(pictureSpacing);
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
            contentView.setText(UserMentionParser.toSpannableText(detail.getContent(), 1));
        } else {
            contentView.setVisibility(View.GONE);
        }
        pictureGrid.setVisibility(View.VISIBLE);
        final ArrayList<RespPicture> pictures = detail.getPicture();
        // Clearing first keeps a recycled holder from previewing the previous item's images; with
        // no pictures the list stays empty.
        imageInfos.clear();
        if (CollectionUtils.isNotEmpty(pictures)) {
            // Pictures map one-to-one and in order onto ImageInfo entries, so a grid position
            // indexes the same picture in imageInfos; with 3 pictures, tapping position 2 previews
            // the third.
            for (int i = 0, size = pictures.size(); i < size; i++) {
                final ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(ImageLoaderHelper.getThumbnailUrl(pictures.get(i).getPic_url()));
                info.setHeight(pictures.get(i).getH());
                info.setWidth(pictures.get(i).getW());
                info.setOriginUrl(ImageLoaderHelper.getOriginUrl(pictures.get(i).getPic_url()));
                info.setRespPos(pictures.get(i).getPos());
                imageInfos.add(info);
            }

            // A fresh adapter is built on each bind; the grid is given the picture count before
            // the adapter receives the list.
            PictureAdapter pictureAdapter = new PictureAdapter(1);
            pictureGrid.setAdapter(pictureAdapter);
            pictureGrid.setPictures(pictures.size());
            pictureAdapter.setPictures(pictures);
            pictureAdapter.setItemClickListener(new PictureAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(int position, RespPicture item) {
                    // Sends the tapped position, the full image list, the content id and the
                    // author's uid; getUser() must be non-null when a picture is tapped.
                    ImagePreviewManager.getInstance().show(context, position, imageInfos, detail.getId(), detail.getUser().getUid());
                }
            });
        } else {
            pictureGrid.setVisibility(View.GONE);
        }
        // The card needs vote data with at least one option; only the title and description are
        // shown here, not the options.
        if (detail.getVote_data() != null && CollectionUtils.isNotEmpty(detail.getVote_data().getVote_options())) {
            RespContentVote vote_data = detail.getVote_data();
            inflateVote();
            voteLayout.setVisibility(View.VISIBLE);
            voteTitleView.setText(vote_data.getVote_title());
            voteDescView.setText(vote_data.getVote_desc());
        } else {
            // Hiding the stub covers the never-inflated case; once inflated, voteLayout exists and
            // is hidden as well.
            voteStub.setVisibility(View.GONE);
            if (voteLayout != null)
                voteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_focus_list_forward_picture;
    }

    public final void inflateVote() {
        // A ViewStub has no parent after inflating, and a second inflate throws, so this guard
        // inflates at most once per holder.
        if (voteStub.getParent() != null) {
            voteStub.inflate();
        }
        // The lookups run on every call, so the fields are set even when the stub was inflated by
        // an earlier bind.
        voteLayout = (ConstraintLayout) findView(R.id.cl_simple_vote_layout);
        voteTitleView = (TextView) findView(R.id.tv_simple_vote_title);
        voteDescView = (TextView) findView(R.id.tv_simple_vote_description);
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a quick double tap navigates once.
        com.jakewharton.rxbinding2.view.RxView.clicks(voteLayout).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/home/DynamicDetailActivity").withString("key_content_id", detail.getId()).navigation();
            }
        });
    }
}
