/*
 * Binds each RespAllApplyList to an applicant row with avatar, nickname and submission text. The
 * nickname's maximum width is computed once in the constructor from the screen width. displayMode,
 * set through the public field or its setter, is read on each bind to decide whether the
 * submission line shows.
 */
package com.dorlenia.active.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.active.R;
import com.dorlenia.basebean.resp.RespAllApplyList;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

public class ActivityUserAdapter extends BaseQuickAdapter<RespAllApplyList, BaseViewHolder> {
    //为1时隐藏提交说明
    public int displayMode;
    /**
     * Computed once at construction and applied to every row, so all nicknames share the same cap.
     */
    public int nameMaxWidth;

    public ActivityUserAdapter() {
        super(R.layout.item_activity_user);
        // A quarter of the screen width minus dp_24. For example, 1080px * 0.25 = 270, minus 72px
        // gives 198px.
        int width = DeviceUtils2.getScreenWidth();
        nameMaxWidth = (int) (width * 0.25 - ResourceUtils.getDimensionPixelSize(R.dimen.dp_24));
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespAllApplyList item) {
        ImageLoaderHelper.loadAvatar(item.getProfile_image(), (ImageView) helper.getView(R.id.iv_activity_user_avatar), null, true);

        TextView userName = helper.getView(R.id.tv_activity_user_name);
        userName.setMaxWidth(nameMaxWidth);
        helper.setText(R.id.tv_activity_user_name, item.getNickname());

        // Any value other than 1, including the default 0, shows the submission line.
        if (displayMode == 1) {
            helper.setGone(R.id.tv_submit_desc, true);
        } else {
            helper.setGone(R.id.tv_submit_desc, false);
            helper.setText(R.id.tv_submit_desc, item.getSubmit_desc());
            // submit_type 1 uses colour c100; every other value falls back to c4. Both cases set a
            // colour, so reused rows are overwritten.
            if (item.getSubmit_type() == 1) {
                helper.setTextColor(R.id.tv_submit_desc, SkinCompatResources.getColor(getContext(), R.color.c100));
            } else {
                helper.setTextColor(R.id.tv_submit_desc, SkinCompatResources.getColor(getContext(), R.color.c4));
            }
        }
    }
    /**
     * Only changes the field; rows already on screen keep their old look until they are bound
     * again.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
