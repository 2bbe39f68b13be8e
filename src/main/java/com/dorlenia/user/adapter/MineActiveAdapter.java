/*
 * Builds a section of recommended activities with one row per RespUserRecommendAct. Type "1" rows
 * show a horizontal AwardActiveAdapter list: tapping a card opens the topic activity screen, and
 * tapping its topic label opens topic details. Type "2" rows show a horizontal TrialActiveAdapter
 * list. For either type, a null or empty list hides the row's content, and other types are not
 * bound. The two divider objects are created once in the constructor and are added to the inner
 * lists of the matching row type.
 */
package com.dorlenia.user.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespUserRecommendAct;
import com.dorlenia.user.R;

import app.decoration.DividerDecoration;
import app.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adapter.TrialActiveAdapter;

public class MineActiveAdapter extends BaseQuickAdapter<RespUserRecommendAct, BaseViewHolder> {
    public Activity activity;
    /**
     * The same instance is added to each type "1" row's inner list with a 12dp width, and
     * secondDecoration plays this role for type "2" rows with a 20dp width.
     */
    public DividerDecoration firstDecoration;
    public DividerDecoration secondDecoration;

    public MineActiveAdapter(@Nullable List<RespUserRecommendAct> data , Activity context, MvpView mvpView) {
        super(R.layout.my_item_award_topic, data);
        activity = context;
        firstDecoration = new DividerDecoration(activity);
        secondDecoration = new DividerDecoration(activity);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RespUserRecommendAct item) {
        switch (item.getType()) {
            //拿奖动态
            case "1":
                // A null or empty list hides constraint_topic. The visible branch sets it back
                // because row views are recycled.
                if (item.getList() != null && item.getList().size() > 0) {
                    holder.setGone(R.id.constraint_topic, false);
                    holder.setText(R.id.tv_award, item.getValue());
                    RecyclerView rvAwardTopic = holder.getView(R.id.rv_award_topic);
                    // A new layout manager and adapter are made on every bind, so the inner list
                    // always shows this row's items.
                    rvAwardTopic.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    AwardActiveAdapter awardTopicAdapter = new AwardActiveAdapter(item.getList());
                    rvAwardTopic.setAdapter(awardTopicAdapter);
                    // The divider is added only when the list has none, which keeps a recycled
                    // RecyclerView from stacking another divider on each rebind.
                    if (rvAwardTopic.getItemDecorationCount() <= 0) {
                        firstDecoration.setDividerWidth(DeviceUtils2.dpToPx(12.0F));
                        rvAwardTopic.addItemDecoration(firstDecoration);
                    }
                    awardTopicAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // The tapped card is read from awardTopicAdapter's own data by
                            // position, so the id and type sent belong to that card.
                            ARouter.getInstance().build("/active/TopicActiveActivity")
                                    .withString("topic_detail_id", awardTopicAdapter.getData().get(position).getId())
                                    .withString("topic_detail_type", awardTopicAdapter.getData().get(position).getType())
                                    .navigation(getContext());
                        }
                    });

                    // Only taps on tv_topic_name reach the child listener, which opens the topic
                    // page using the card's group_id rather than its own id.
                    awardTopicAdapter.addChildClickViewIds(R.id.tv_topic_name);
                    awardTopicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                            ARouter.getInstance().build("/topic/TopicDetailsActivity")
                                    .withString("key_shop_topic_id", awardTopicAdapter.getData().get(position).getGroup_id())
                                    .navigation(getContext());
                        }
                    });

                } else {
                    holder.setGone(R.id.constraint_topic, true);
                }
                break;

            //试用
            case "2":
                // This uses the same show and hide handling as type "1". The trial adapter also
                // receives the activity, and no click handling is set up here.
                if (item.getList() != null && item.getList().size() != 0) {
                    holder.setGone(R.id.constraint_topic, false);
                    holder.setText(R.id.tv_award, item.getValue());
                    RecyclerView rvTrialTopic = holder.getView(R.id.rv_award_topic);
                    rvTrialTopic.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    TrialActiveAdapter trialTopicAdapter = new TrialActiveAdapter(activity, item.getList());
                    rvTrialTopic.setAdapter(trialTopicAdapter);

                    if (rvTrialTopic.getItemDecorationCount() <= 0) {
                        secondDecoration.setDividerWidth(DeviceUtils2.dpToPx(20.0F));
                        rvTrialTopic.addItemDecoration(secondDecoration);
                    }
                } else {
                    holder.setGone(R.id.constraint_topic, true);
                }
                break;
            default:
                break;
        }
    }
}
