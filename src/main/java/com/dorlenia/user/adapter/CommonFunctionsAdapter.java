/*
 * Binds shortcut entries from RespCommonNavList. An entry whose is_open is 1 shows its icon and
 * desc text, and any other value hides the ll_features view.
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

public class CommonFunctionsAdapter extends BaseQuickAdapter<RespCommonNavList, BaseViewHolder> {
    public CommonFunctionsAdapter(@Nullable List<RespCommonNavList> data) {
        super(R.layout.my_item_common_function, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RespCommonNavList entity) {
        // Both branches set visibility explicitly because views are recycled. A view that held a
        // hidden entry must be made visible again when it is reused for an open one.
        if (entity.getIs_open() == 1) {
            holder.setGone(R.id.ll_features, false);
            // Light theme loads w_icon and dark theme loads b_icon. The choice is made again on
            // every bind.
            if (DeviceUtils2.isLightTheme()) {
                ImageView imageFunction = holder.getView(R.id.img_ic_features);
                ImageLoaderHelper.loadImage(entity.getW_icon(), imageFunction, false);
            }else {
                ImageView imageFunction = holder.getView(R.id.img_ic_features);
                ImageLoaderHelper.loadImage(entity.getB_icon(), imageFunction, false);
            }
            // Text and icon are set only for open entries, so a hidden entry keeps whatever its
            // recycled view last displayed.
            holder.setText(R.id.tv_features_name, entity.getDesc());
        } else {
            holder.setGone(R.id.ll_features, true);
        }

    }
}
