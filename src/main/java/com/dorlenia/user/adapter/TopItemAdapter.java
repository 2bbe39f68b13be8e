/*
 * Binds the Me tab's top entry row from an optional initial list; each entry carries two icon
 * URLs, and the theme at bind time picks which one loads.
 */
package com.dorlenia.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespCommonNavList;
import com.dorlenia.user.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Me tab's top row of entries (user_center): icon for the current theme and name.
 */
public class TopItemAdapter extends BaseQuickAdapter<RespCommonNavList, BaseViewHolder> {
    public TopItemAdapter(@Nullable List<RespCommonNavList> data) {
        super(R.layout.my_item_forward, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RespCommonNavList entity) {
        ImageView imageItem = holder.getView(R.id.img_item);
        // A light theme uses w_icon, otherwise b_icon; a theme switch changes the icon only once
        // rows rebind.
        ImageLoaderHelper.loadImage(DeviceUtils2.isLightTheme() ? entity.getW_icon() : entity.getB_icon(), imageItem, false);
        holder.setText(R.id.tv_item_name, entity.getDesc());
        // The activity tip is hidden on every row.
        holder.setGone(R.id.img_active_tip, true);
    }
}
