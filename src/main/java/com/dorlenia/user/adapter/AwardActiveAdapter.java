/*
 * Binds one card in a horizontal list of recommended activities: a cover image in a fixed 16:9
 * box, the title, and a "#name" topic label. MineActiveAdapter creates one of these adapters per
 * award row and wires up the clicks.
 */
package com.dorlenia.user.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespUserRecommendAct;
import com.dorlenia.user.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AwardActiveAdapter extends BaseQuickAdapter<RespUserRecommendAct.ActiveData, BaseViewHolder> {


    public AwardActiveAdapter(@Nullable List<RespUserRecommendAct.ActiveData> data) {
        super(R.layout.my_item_award_active, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RespUserRecommendAct.ActiveData item) {
        //第一个横向添加一个左侧边距
        ConstraintLayout constraintContent = holder.getView(R.id.constraint_content);
        // The else branch resets the padding to zero because card views are recycled. Without it,
        // a view that once held the first card would keep the 12dp inset at other positions.
        if (getItemPosition(item) == 0) {
            constraintContent.setPadding(DeviceUtils2.dpToPx(12.0F), 0, 0, 0);
        } else {
            constraintContent.setPadding(0, 0, 0, 0);

        }
        ImageView imgActiveCover = holder.getView(R.id.img_active_cover);
        ViewGroup.LayoutParams viewGroup = imgActiveCover.getLayoutParams();
        // The multiply happens before the integer divide, so little is lost. For example, if
        // dpToPx returns 252, then 252 × 9 = 2268 and 2268 / 16 = 141 px.
        viewGroup.height = DeviceUtils2.dpToPx(getContext(), 126.0F) * 9 / 16;
        imgActiveCover.setLayoutParams(viewGroup);
        ImageLoaderHelper.loadRoundImage(item.getImg(), imgActiveCover, 2.0F);
        holder.setText(R.id.tv_active_title, item.getTitle());
        // The topic label is written when group info exists and cleared otherwise.
        if (item.getGroup_info() != null) {
            holder.setText(R.id.tv_topic_name, String.format("#%s", item.getGroup_info().getName()));
        } else {
            holder.setText(R.id.tv_topic_name, "");
        }
    }
}
