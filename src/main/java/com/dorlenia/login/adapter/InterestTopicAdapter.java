/*
 * Binds topic entries into rows of login_item_topic. Each row shows the topic's advert image with
 * rounded corners, the topic name prefixed with '#', and a description built from a string
 * resource filled with the formatted user count.
 */
package com.dorlenia.login.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespTopicInterest;
import com.dorlenia.login.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resource.ResourceUtils;

import app.support.CountFormatter;

public class InterestTopicAdapter extends BaseQuickAdapter<RespTopicInterest, BaseViewHolder> {
    public InterestTopicAdapter(@Nullable List<RespTopicInterest> list) {
        super(R.layout.login_item_topic, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespTopicInterest item) {
        ImageView img = helper.getView(R.id.img);
        String image = item.getAdvert();
        ImageLoaderHelper.loadRoundImage(image, img, 4f, null, true);
        // A name such as "cats" is shown as "#cats".
        helper.setText(R.id.title, "#" + item.getName());
        // The localized string serves as a format pattern, and CountFormatter turns the raw users
        // count into display text before it fills the placeholder.
        String formatDesc = String.format(ResourceUtils.getString(R.string.login_people_are_discussing), CountFormatter.formatCount(item.getUsers_count()));
        helper.setText(R.id.desc, formatDesc);
    }
}
