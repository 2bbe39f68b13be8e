/*
 * Binds a mixed grid that holds a drafts entry and the user's works. Item type 0 uses the draft
 * layout, showing a cover four thirds as tall as it is wide and the draftCount field. Type 1 uses
 * the work layout: the cover is sized from the work's own dimensions, and the type label, title,
 * like count and icon, status badge and author are filled in. Both layouts share one half-screen
 * column width computed once in the constructor.
 */
package com.dorlenia.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import skin.support.content.res.SkinCompatResources;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespUserWorkList;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;

import resource.ResourceUtils;
import app.support.AspectRatioCalculator;
import app.support.CountFormatter;

/**
 * Describe:用户作品适配器
 */
public class UserWorksAdapter extends BaseMultiItemQuickAdapter<RespUserWorkList, BaseViewHolder> {
    /**
     * Count shown in the drafts entry; a new value appears only when the type 0 item is bound
     * again.
     */
    public int draftCount;
    /**
     * Half of the screen width minus dp_24, integer-divided; 1080 and 48 give 516.
     */
    public final int itemWidth;

    public UserWorksAdapter() {
        // Maps item type values to layouts; convert switches on the same two values, and any other
        // type is left unbound.
        addItemType(0, R.layout.my_item_draft);
        addItemType(1, R.layout.my_item_person_center_works);
        itemWidth = (DeviceUtils2.getScreenWidth() - ResourceUtils.getDimension(R.dimen.dp_24)) / 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RespUserWorkList item) {
        switch (item.getItemType()) {
            case 0:
                ImageView imgCover = helper.getView(R.id.img_draft_cover);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgCover.getLayoutParams();
                layoutParams.width = itemWidth;
                // The drafts cover is taller than wide: a width of 516 gives a height of 688.
                layoutParams.height = itemWidth * 4 / 3;
                imgCover.setLayoutParams(layoutParams);
                helper.setText(R.id.tv_draft_num, String.format(ResourceUtils.getString(R.string.user_article_num), draftCount));
                break;
            case 1:
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) helper.getView(R.id.m_my_work_cover).getLayoutParams();
                layoutParams2.width = itemWidth;
                final ImageView coverView = helper.getView(R.id.m_my_work_cover);
                // The height is computed by AspectRatioCalculator from the column width, the
                // work's wsize and hsize, and its type as a string.
                layoutParams2.height = AspectRatioCalculator.scaleByRatio(layoutParams2.width, item.getWsize(), item.getHsize(), "0", String.valueOf(item.getType()));
                coverView.setLayoutParams(layoutParams2);
                ImageLoaderHelper.loadRoundCover(item.getCover(), coverView, 4, null, true);
                //作品类型 3、4视频 6文章
                TextView tvType = helper.getView(R.id.m_my_work_type_tv);
                // Types 3 and 4 show the play icon and video label, type 6 the article label, and
                // any other type hides both.
                if (item.getType() == 4 || item.getType() == 3) {
                    helper.getView(R.id.m_my_work_player).setVisibility(View.VISIBLE);
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(ResourceUtils.getString(R.string.video));
                    tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_work_video), null, null, null);
                } else if (item.getType() == 6) {
                    helper.getView(R.id.m_my_work_player).setVisibility(View.GONE);
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(ResourceUtils.getString(R.string.article));
                    tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_article), null, null, null);
                } else {
                    helper.getView(R.id.m_my_work_player).setVisibility(View.GONE);
                    tvType.setVisibility(View.GONE);
                }

                // An empty title hides the title view, so the card shrinks to the cover and
                // footer.
                if (TextUtils.isEmpty(item.getTitle()) || TextUtils.isEmpty(item.getTitle())) {
                    helper.setGone(R.id.m_my_work_title, true);
                } else {
                    helper.setGone(R.id.m_my_work_title, false);
                    helper.setText(R.id.m_my_work_title, item.getTitle());
                }
                // The like count is hidden when empty or exactly "0"; otherwise CountFormatter
                // formats it for display.
                if (TextUtils.isEmpty(item.getPraise_num()) || TextUtils.equals(item.getPraise_num(), "0")) {
                    helper.setGone(R.id.content_praise_num, true);
                } else {
                    helper.setGone(R.id.content_praise_num, false);
                    helper.setText(R.id.content_praise_num, CountFormatter.formatCountString(item.getPraise_num()));
                }
                ImageView imgPraise = helper.getView(R.id.my_priase);
                // Only an is_praise value of 1 shows the liked icon; any other value shows the
                // unliked one.
                if (item.getIs_praise() == 1) {
                    imgPraise.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_like));
                } else {
                    imgPraise.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_unlike));
                }
                // Status 1 shows the work's own author, with a badge only when user_top is 1.
                // Status 2 and every other status show status_text in a badge, the signed-in
                // user's avatar and the nickname stored under user_nike_name, which defaults to
                // empty.
                if (item.getStatus() == 1) {
                    if (item.getUser_top() == 1) {
                        helper.setGone(R.id.m_my_work_status, false);
                        // Background, text and colour are all set here because a recycled badge
                        // view may still carry the settings of another status.
                        helper.setBackgroundResource(R.id.m_my_work_status, R.drawable.bg_c11_2r);
                        helper.setText(R.id.m_my_work_status, ResourceUtils.getString(R.string.top));
                        helper.setTextColor(R.id.m_my_work_status, ResourceUtils.getColor(R.color.c10));
                    } else {
                        helper.setGone(R.id.m_my_work_status, true);
                    }
                    ImageLoaderHelper.loadCircleImage(item.getProfile_image(), helper.getView(R.id.m_my_work_avatar), null, false);
                    helper.setText(R.id.m_my_work_nickname, item.getNickname());
                } else if (item.getStatus() == 2) {
                    helper.setGone(R.id.m_my_work_status, false);
                    helper.setText(R.id.m_my_work_status, item.getStatus_text());
                    helper.setTextColor(R.id.m_my_work_status, ResourceUtils.getColor(R.color.c10));
                    helper.setBackgroundResource(R.id.m_my_work_status, R.drawable.bg_c80_2r_dark);
                    ImageLoaderHelper.loadCircleImage(UserManager.getInstance().getProfileImage(), helper.getView(R.id.m_my_work_avatar), null, false);
                    helper.setText(R.id.m_my_work_nickname, DataSaveUtils.getInstance().getStringOrDefault("user_nike_name", ""));
                } else {
                    helper.setGone(R.id.m_my_work_status, false);
                    helper.setText(R.id.m_my_work_status, item.getStatus_text());
                    helper.setTextColor(R.id.m_my_work_status, ResourceUtils.getColor(R.color.c10));
                    helper.setBackgroundResource(R.id.m_my_work_status, R.drawable.bg_c80_2r_dark);
                    ImageLoaderHelper.loadCircleImage(UserManager.getInstance().getProfileImage(), helper.getView(R.id.m_my_work_avatar), null, false);
                    helper.setText(R.id.m_my_work_nickname, DataSaveUtils.getInstance().getStringOrDefault("user_nike_name", ""));
                }
                break;
        }
    }
}
