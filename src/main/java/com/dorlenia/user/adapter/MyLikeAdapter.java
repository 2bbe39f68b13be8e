/*
 * Binds content cards for the liked and viewed lists in one layout, starting from an optional
 * initial list passed to the base class. Each bind hides the type label, player and status views,
 * shows the title only when it has text, formats the praise count, and draws the praise icon
 * through the skin library so it follows the active skin.
 */
package com.dorlenia.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import skin.support.content.res.SkinCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespUserContent;
import com.dorlenia.user.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.support.CountFormatter;

/**
 * Content cards of the liked and viewed lists: cover, title, author, praise count and the praise button.
 */
public class MyLikeAdapter extends BaseQuickAdapter<RespUserContent, BaseViewHolder> {

    public MyLikeAdapter(@Nullable List<RespUserContent> data) {
        super(R.layout.my_item_person_center_works, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespUserContent item) {
        ImageLoaderHelper.loadImage(item.getCover(), helper.getView(R.id.m_my_work_cover));
        // Hidden for a null or empty title and shown otherwise; set on every bind because recycled
        // rows keep the last state.
        helper.setGone(R.id.m_my_work_title, TextUtils.isEmpty(item.getTitle()));
        helper.setText(R.id.m_my_work_title, item.getTitle());
        helper.setGone(R.id.m_my_work_type_tv, true);
        helper.setGone(R.id.m_my_work_player, true);
        helper.setGone(R.id.m_my_work_status, true);
        ImageLoaderHelper.loadCircleImage(item.getProfile_image(), helper.getView(R.id.m_my_work_avatar));
        helper.setText(R.id.m_my_work_nickname, item.getNickname());
        helper.setText(R.id.content_praise_num, CountFormatter.formatCountString(item.getPraise_num()));
        ImageView imgPraise = helper.getView(R.id.my_priase);
        // is_praise 1 picks the liked icon, any other value the unliked one.
        imgPraise.setImageDrawable(SkinCompatResources.getDrawable(getContext(), item.getIs_praise() == 1 ? R.drawable.ic_like : R.drawable.ic_unlike));
    }
}
