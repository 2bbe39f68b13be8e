/*
 * Binds trial-activity cards and keeps one countdown per card, switching the action label when
 * that countdown sends its completion message. convert first stops any Handler left on a recycled
 * holder. Then, only when the shared activeStatus field is "2", it fills the info block and starts
 * a CountdownHelper countdown chosen by the item's act_status. Each countdown's callback is one of
 * the static handle methods, which react only to message code 10102 by setting tv_get to the label
 * that the following act_status starts with. The Handler is stored on ActiveViewHolder so the next
 * bind of the same holder can cancel it.
 */
package com.dorlenia.user.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespUserRecommendAct;
import com.dorlenia.user.R;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;
import app.support.CountdownHelper;

public class TrialActiveAdapter extends BaseQuickAdapter<RespUserRecommendAct.ActiveData, TrialActiveAdapter.ActiveViewHolder> {

    /**
     * Read by a string switch in every convert call, so it must be non-null before any item is
     * bound; a null String in a switch throws NullPointerException.
     */
    public String activeStatus;

    protected TrialActiveAdapter() {
        super(0);
    }

    @Override
    public void convert(@NotNull ActiveViewHolder holder, RespUserRecommendAct.ActiveData item) {
        // A recycled holder may still carry the Handler of its previous item; removing all its
        // callbacks and messages stops that old countdown from overwriting this item's tv_get
        // label.
        if (holder.handler != null) {
            holder.handler.removeCallbacksAndMessages(null);
            holder.handler = null;
        }
        ImageLoaderHelper.loadImage(item.getImg(), holder.getView(R.id.img_cover));
        holder.setText(R.id.tv_product_name, item.getTitle());
        // Any activeStatus other than "2" updates only the cover image and title, leaving the
        // other views as they were.
        switch (activeStatus) {
            case "2":
                holder.setGone(R.id.container_info,false);
                holder.setGone(R.id.rating_bar,true);
                holder.setGone(R.id.tv_product_score,true);
                holder.setText(R.id.tv_join_num, String.format(ResourceUtils.getString(R.string.common_people_participated),item.getCount()));
                holder.setText(R.id.tv_product_num, item.getProduct_num());
                holder.setText(R.id.tv_left, item.getActive_desc());
                // act_status picks both the starting tv_get label and the timestamp to count down
                // to; timestamps are in seconds and multiplied by 1000, so "90" becomes 90000 ms.
                // Long.parseLong throws NumberFormatException on a null or non-numeric value. Any
                // act_status outside 1 to 4 shows the ending label and starts no countdown, so
                // holder.handler stays null.
                if (TextUtils.equals(item.getAct_status(), "1")) {
                    //申请倒计时
                    holder.setText(R.id.tv_get, ResourceUtils.getString(R.string.common_has_not_started));
                    holder.handler = CountdownHelper.startCountdown(holder.getView(R.id.tv_left_time), null, null,
                            Long.parseLong(item.getStart_at()) * 1000, msg -> handleGoApply(holder, msg));
                } else if (TextUtils.equals(item.getAct_status(), "2")) {
                    //申请进行中
                    holder.setText(R.id.tv_get, ResourceUtils.getString(R.string.common_go_apply));
                    // Statuses 2 and 3 both count down to publish_at and differ only in the label
                    // set when it is reached.
                    holder.handler = CountdownHelper.startCountdown(holder.getView(R.id.tv_left_time), null, null,
                            Long.parseLong(item.getPublish_at()) * 1000, msg -> handleApplyEnd(holder, msg));
                } else if (TextUtils.equals(item.getAct_status(), "3")) {
                    //申请结束，开始试用
                    holder.setText(R.id.tv_get, ResourceUtils.getString(R.string.review_apply_end));
                    holder.handler = CountdownHelper.startCountdown(holder.getView(R.id.tv_left_time), null, null,
                            Long.parseLong(item.getPublish_at()) * 1000, msg -> handleInTrial(holder, msg));
                } else if (TextUtils.equals(item.getAct_status(), "4")) {
                    //试用进行中
                    holder.setText(R.id.tv_get, ResourceUtils.getString(R.string.review_in_trial));
                    holder.handler = CountdownHelper.startCountdown(holder.getView(R.id.tv_left_time), null, null,
                            Long.parseLong(item.getEnd_trial_at()) * 1000, msg -> handleActiveEnding(holder, msg));
                } else {
                    //试用结束
                    holder.setText(R.id.tv_get, ResourceUtils.getString(R.string.review_active_ending));
                }
                break;
        }
    }

    /**
     * Callback for act_status 1: on message code 10102 it sets tv_get to the label status 2 starts
     * with and returns true to mark the message handled; any other code returns false and changes
     * nothing. Holder and view are null-checked before use.
     */
    public static boolean handleGoApply(ActiveViewHolder holder, Message msg) {
        if (msg.what == 10102) {
            if (holder != null && holder.getView(R.id.tv_get) != null) {
                holder.setText(R.id.tv_get, ResourceUtils.getString(R.string.common_go_apply));
            }
            return true;
        }
        return false;
    }

    /**
     * Callback for act_status 2; on 10102 it shows the label status 3 starts with.
     */
    public static boolean handleApplyEnd(ActiveViewHolder holder, Message msg) {
        if (msg.what == 10102) {
            if (holder != null && holder.getView(R.id.tv_get) != null) {
                holder.setText(R.id.tv_get, ResourceUtils.getString(R.string.review_apply_end));
            }
            return true;
        }
        return false;
    }

    /**
     * Callback for act_status 3; on 10102 it shows the label status 4 starts with.
     */
    public static boolean handleInTrial(ActiveViewHolder holder, Message msg) {
        if (msg.what == 10102) {
            if (holder != null && holder.getView(R.id.tv_get) != null) {
                holder.setText(R.id.tv_get, ResourceUtils.getString(R.string.review_in_trial));
            }
            return true;
        }
        return false;
    }

    /**
     * Callback for act_status 4; on 10102 it shows the same label used for an act_status outside 1
     * to 4.
     */
    public static boolean handleActiveEnding(ActiveViewHolder holder, Message msg) {
        if (msg.what == 10102) {
            if (holder != null && holder.getView(R.id.tv_get) != null) {
                holder.setText(R.id.tv_get, ResourceUtils.getString(R.string.review_active_ending));
            }
            return true;
        }
        return false;
    }

    public static class ActiveViewHolder extends BaseViewHolder {

        /**
         * Countdown Handler of the current bind, or null when none runs; convert clears and
         * replaces it on each bind.
         */
        public Handler handler;

        protected ActiveViewHolder() {
            super(null);
        }

        public ActiveViewHolder(View view) {
            super(view);
        }
    }
}
