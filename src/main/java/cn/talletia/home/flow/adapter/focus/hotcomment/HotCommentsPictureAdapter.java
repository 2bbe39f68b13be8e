/*
 * Binds each picture of a hot comment to a rounded thumbnail and picks one tag for it: GIF, long
 * picture, or none.
 */
package cn.talletia.home.flow.adapter.focus.hotcomment;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.talletia.home.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespPicture;
import com.norberex.basecore.image.ImageLoaderHelper;

import org.jetbrains.annotations.NotNull;

/**
 * The pictures of a hot comment in a row; a GIF or a long picture carries a tag.
 */
public class HotCommentsPictureAdapter extends BaseQuickAdapter<RespPicture, BaseViewHolder> {

    public HotCommentsPictureAdapter() {
        super(R.layout.home_item_hot_comment_picture);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RespPicture item) {
        ImageLoaderHelper.loadRoundImage(item.getPic_url(), (ImageView) holder.getView(R.id.iv_hot_comment_picture), 4f);
        // The format check comes first, so a GIF that is also a long picture shows only the GIF
        // tag. TextUtils.equals accepts a null format, and only lowercase "gif" matches.
        if (TextUtils.equals("gif", item.getFormat())) {
            holder.setText(R.id.tv_dynamic_media_tag, "GIF");
            holder.setVisible(R.id.tv_dynamic_media_tag, true);
        } else if (item.isLong_pic()) {
            holder.setText(R.id.tv_dynamic_media_tag, R.string.long_picture);
            holder.setVisible(R.id.tv_dynamic_media_tag, true);
        } else {
            // The tag is hidden in this branch because a recycled row may still show a tag from an
            // earlier picture.
            holder.setGone(R.id.tv_dynamic_media_tag, true);
        }
    }
}
