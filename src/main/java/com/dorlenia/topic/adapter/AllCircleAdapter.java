/*
 * Fills each circle row from a RespSearchListCircleList: rounded cover, name, member count
 * formatted into a string resource, and the first activity's title when the list has any. The ints
 * fixed at construction steer the buttons: attrType 2 shows the manage label and hides join, and
 * join shows only for fromType 0.
 */
package com.dorlenia.topic.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.topic.R;
import com.norberex.basecore.image.ImageLoaderHelper;

import java.util.List;

import app.support.CollectionUtils;
import app.support.CountFormatter;
import resource.ResourceUtils;

/**
 * Rows of circles: cover, name, member count, its first activity, and the join button (fromType 0 lists
 * only; fromType 1 picks a circle). The managed list (attrType 2) marks each row as managed.
 */
public class AllCircleAdapter extends BaseQuickAdapter<RespSearchListCircleList, BaseViewHolder> {

    public int fromType;
    public int listType;
    public int attrType;

    /**
     * attrType defaults to 0 here, so rows built this way never show the manage label.
     */
    public AllCircleAdapter(List<RespSearchListCircleList> data, int fromType, int listType) {
        this(data, fromType, listType, 0);
    }

    public AllCircleAdapter(List<RespSearchListCircleList> data, int fromType, int listType, int attrType) {
        super(R.layout.circle_item_allcircle, data);
        this.fromType = fromType;
        this.listType = listType;
        this.attrType = attrType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespSearchListCircleList item) {
        ImageLoaderHelper.loadRoundImage(item.getAdvert(), (ImageView) holder.getView(R.id.iv_topic_picture), 8.0f);
        holder.setText(R.id.tv_topic_title, item.getName());
        holder.setText(R.id.tv_topic_from, String.format(ResourceUtils.getString(R.string.topic_joined_num),
                CountFormatter.formatCountString(item.getUsers_count())));
        // Rows are recycled, so the activity block is shown or hidden on every bind instead of
        // only being set when present.
        if (CollectionUtils.isNotEmpty(item.getAct_list())) {
            holder.setGone(R.id.ll_act, false);
            holder.setText(R.id.tv_act_title, item.getAct_list().get(0).getTitle());
        } else {
            holder.setGone(R.id.ll_act, true);
        }
        holder.setGone(R.id.tv_topic_manage, attrType != 2);
        // Join is visible only when fromType is 0 and attrType is not 2; for example, fromType 0
        // with attrType 2 hides join and shows manage.
        holder.setGone(R.id.tv_topic_join, fromType != 0 || attrType == 2);
        holder.setText(R.id.tv_topic_join, ResourceUtils.getString(item.isJoin() ? R.string.common_joined : R.string.join));
        // The selected state lets the button's drawable reflect joined status alongside the text.
        holder.getView(R.id.tv_topic_join).setSelected(item.isJoin());
    }
}
