/*
 * Binds one medal cell: name, level text, description, and a cover whose version and text colours
 * depend on whether the medal counts as owned. When personUid matches the current user, the cell
 * can show a "new" bubble that hides on tap or after five seconds. In displayMode 0 for the
 * current user, tapping the cell opens the medal detail screen. MedalTypeAdapter creates one of
 * these adapters per category, passing its uid.
 */
package com.dorlenia.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;

import resource.ResourceUtils;

public class MedalListAdapter extends BaseQuickAdapter<RespMedalList, BaseViewHolder> {
    public int displayMode = 0;//1 全部按已获得样式显示，0 可进入勋章详情
    /**
     * This is compared with UserManager's current UID to decide whether the bubble and the detail
     * tap apply. The displayMode constructor leaves it null.
     */
    public String personUid;

    public MedalListAdapter() {
        super(R.layout.my_item_medal_detail);
    }

    public MedalListAdapter(String uid) {
        this();
        this.personUid = uid;
    }

    public MedalListAdapter(int displayMode) {
        this();
        this.displayMode = displayMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RespMedalList medalList) {

        holder.setText(R.id.tv_medal_name, medalList.getTitle());
        holder.setText(R.id.tv_medal_lv, medalList.getLevel_desc());
        holder.setText(R.id.tv_medal_time, medalList.getDesc());
        // The owned look uses cover_2, darker text and a level label shown only when non-empty.
        // The other branch uses cover_3, lighter colours and always hides the level label.
        if (medalList.getIs_have() == 1 || displayMode == 1) {
            ImageView image2 = holder.getView(R.id.img_medal);
            ImageLoaderHelper.loadImageWithPlaceholder(medalList.getCover_2(),image2, ResourceUtils.getDrawable(R.drawable.bg_medal_load));

            holder.setTextColor(R.id.tv_medal_name, ResourceUtils.getColor(R.color.c1_dark));
            holder.setTextColor(R.id.tv_medal_time, ResourceUtils.getColor(R.color.c3_dark));
            holder.setGone(R.id.tv_medal_lv, TextUtils.isEmpty(medalList.getLevel_desc()));
            holder.setText(R.id.tv_medal_lv, medalList.getLevel_desc());
        } else {
            ImageView image3 = holder.getView(R.id.img_medal);
            ImageLoaderHelper.loadImageWithPlaceholder(medalList.getCover_3(),image3, ResourceUtils.getDrawable(R.drawable.bg_medal_load));
            holder.setTextColor(R.id.tv_medal_name, ResourceUtils.getColor(R.color.c3_dark));
            holder.setTextColor(R.id.tv_medal_time, ResourceUtils.getColor(R.color.c4_dark));
            holder.setGone(R.id.tv_medal_lv, true);
        }

        TextView tvBubble = holder.getView(R.id.tv_bubble);
        // The tag holds the hide runnable posted for whichever medal this recycled view showed
        // before. It is cancelled first, so an old timer can neither hide the bubble of the medal
        // bound now nor mark the previous medal as seen.
        Object pendingHide = tvBubble.getTag();
        if (pendingHide instanceof Runnable) {
            tvBubble.removeCallbacks((Runnable) pendingHide);
            tvBubble.setTag(null);
        }
        if (TextUtils.equals("1", medalList.getIs_new()) && TextUtils.equals(personUid, UserManager.getInstance().getUserUID())) {
            tvBubble.setVisibility(View.VISIBLE);
            // Hiding also sets is_new to "0" on the item itself, so later rebinds of the same
            // medal no longer show the bubble.
            Runnable hideBubble = () -> {
                medalList.setIs_new("0");
                tvBubble.setVisibility(View.GONE);
            };
            tvBubble.setTag(hideBubble);
            // The bubble disappears five seconds after binding unless it is tapped sooner.
            tvBubble.postDelayed(hideBubble, 5000);
            tvBubble.setOnClickListener(view -> {
                medalList.setIs_new("0");
                tvBubble.setVisibility(View.GONE);
            });
        } else {
            tvBubble.setVisibility(View.GONE);
        }

        //勋章详情
        if (displayMode == 0 && TextUtils.equals(personUid, UserManager.getInstance().getUserUID())) {
            // Opens MedalDetailActivity with the medal id, the medal level and the person uid as
            // string extras.
            holder.getView(R.id.root_view).setOnClickListener(view -> {
                ARouter.getInstance().build("/user/MedalDetailActivity")
                        .withString("key_medal_id", medalList.getMid())
                        .withString("key_medal_level", medalList.getLevel())
                        .withString("key_person_uid", personUid)
                        .navigation();
            });
        }
    }
}
