/*
 * Binds content search results to cards: the title, an optional cover, the author's avatar and
 * nickname, and the like count with a liked or unliked heart.
 */
package cn.talletia.home.search.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.talletia.home.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespSearchContentList;
import com.norberex.basecore.image.ImageLoaderHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Content search results as cards: cover, title, author and likes.
 */
public class SearchWorksAdapter extends BaseQuickAdapter<RespSearchContentList, BaseViewHolder> {

    public SearchWorksAdapter() {
        super(R.layout.home_search_works_list_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RespSearchContentList item) {
        holder.setText(R.id.expandableTextView, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // The cover view is hidden when there is no cover and loaded otherwise, so a card without
        // a cover collapses instead of showing an empty frame or a recycled image.
        holder.setGone(R.id.iv_cover, TextUtils.isEmpty(item.getCover()));
        if (!TextUtils.isEmpty(item.getCover())) {
            ImageLoaderHelper.loadImage(item.getCover(), (ImageView) holder.getView(R.id.iv_cover));
        }
        ImageLoaderHelper.loadAvatar(item.getProfile_image(), (ImageView) holder.getView(R.id.iv_photo));
        holder.setText(R.id.tv_work_nickname, item.getNickname());
        holder.setText(R.id.tv_love_num, String.valueOf(item.getPraise_num()));
        // Only is_praise equal to 1 shows the liked icon; any other value, such as 0, shows the
        // unliked one.
        holder.setImageResource(R.id.iv_love, item.getIs_praise() == 1 ? R.drawable.ic_like : R.drawable.ic_unlike);
    }
}
