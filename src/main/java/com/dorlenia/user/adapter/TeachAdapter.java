/*
 * Binds author guide cards from a single layout handed to the base class: the guide's cover goes
 * into the banner view and its title below it.
 */
package com.dorlenia.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespAuthorGuide;
import com.dorlenia.user.R;

import org.jetbrains.annotations.NotNull;

/**
 * Author guide cards: banner image and title.
 */
public class TeachAdapter extends BaseQuickAdapter<RespAuthorGuide, BaseViewHolder> {

    public TeachAdapter() {
        super(R.layout.my_item_teach);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RespAuthorGuide item) {
        ImageLoaderHelper.loadImage(item.getCover(), holder.getView(R.id.teach_banner));
        holder.setText(R.id.teach_title, item.getTitle());
    }
}
