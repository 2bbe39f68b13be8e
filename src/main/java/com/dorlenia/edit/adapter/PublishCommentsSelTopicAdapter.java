/*
 * Binds each circle to an edit_item_topic row, showing its name, its member count and its picture,
 * which is loaded from the bean's advert field.
 */
package com.dorlenia.edit.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.entity.ChooseTopicBean;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.edit.R;

/**
 * 选择圈子: the circles a product's post can go to, with their picture and member count.
 */
public class PublishCommentsSelTopicAdapter extends BaseQuickAdapter<ChooseTopicBean, BaseViewHolder> {

    public PublishCommentsSelTopicAdapter() {
        super(R.layout.edit_item_topic);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChooseTopicBean item) {
        helper.setText(R.id.m_title_txt, item.name);
        helper.setText(R.id.m_jiaru_txt, item.users_count);
        // The picture is loaded into m_tupian_img each time the row is bound, so a recycled row
        // gets the new circle's image.
        ImageLoaderHelper.loadImage(item.advert, (ImageView) helper.getView(R.id.m_tupian_img));
    }
}
