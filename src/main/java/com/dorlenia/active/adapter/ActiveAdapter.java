/*
 * Binds each RespActiveList to an activity card with a cover, title, sponsor, status label, action
 * button and join count. convert first branches on the type string ("1", "2" or "4") and then on
 * act_status (1 to 5). Each pair picks the status label text and background, the button text,
 * colour, background and visibility, and whether the join-count line shows. Because view holders
 * are reused, a branch has to set every property it owns, or the previous row's values remain. The
 * cover is then sized to a 16:9 box and loaded with rounded corners.
 */
package com.dorlenia.active.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import skin.support.content.res.SkinCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.active.R;
import com.dorlenia.basebean.resp.RespActiveList;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

public class ActiveAdapter extends BaseQuickAdapter<RespActiveList, BaseViewHolder> {
    public ActiveAdapter() {
        super(R.layout.item_active_card);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespActiveList item) {
        TextView tv_btn_active = helper.getView(R.id.active_status_btn);
        TextView activeTypeTv = helper.getView(R.id.active_type_tv);
        activeTypeTv.setText(item.getActivity_mark_name());
        // TextUtils.isEmpty is true for both null and "", so the energy line is hidden in either
        // case and shown only when there is text.
        if (TextUtils.isEmpty(item.getEnergy_carve_desc())) {
            helper.setGone(R.id.tv_energy_share, true);
        } else {
            helper.setGone(R.id.tv_energy_share, false);
            helper.setText(R.id.tv_energy_share, item.getEnergy_carve_desc());
        }
        // The type is compared as a string with TextUtils.equals, which accepts null; a null type,
        // or any value other than "1", "2" or "4", enters no branch, so the type-dependent views
        // keep what the reused holder last showed.
        if (TextUtils.equals(item.getType(), "1")) {
            helper.setGone(R.id.product_info_ll, true);
            // For type "1", status 1 uses the skinned dimmed button style, and the join count is
            // hidden only when count is exactly "0".
            if (item.getAct_status() == 1) {
                //待开始
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_about_to_start));
                tv_btn_active.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c6_dark4));
                tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_c56_14r));
                // Set explicitly because the status 5 branch below makes the button invisible, and
                // a reused holder would otherwise keep that.
                tv_btn_active.setVisibility(View.VISIBLE);
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.review_about_to_start));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c116_14r);

                if (TextUtils.equals(item.getCount(), "0")) {
                    helper.setGone(R.id.active_join_num_tv, true);
                } else {
                    helper.setGone(R.id.active_join_num_tv, false);
                    helper.setText(R.id.active_join_num_tv, ResourceUtils.getString(R.string.review_join_active_num, item.getCount()));
                }


            } else if (item.getAct_status() == 2) {
                //活动中
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.review_processing));
                // For type "1", status 2 shows the join button, and the join-count line is always
                // visible, even when count is "0".
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c115_14r);
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_now_join));
                tv_btn_active.setTextColor(ResourceUtils.getColor(R.color.c10));
                tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_call_to_action_fill_normal));
                tv_btn_active.setVisibility(View.VISIBLE);
                helper.setGone(R.id.active_join_num_tv, false);
                helper.setText(R.id.active_join_num_tv, ResourceUtils.getString(R.string.review_join_active_num, item.getCount()));
            } else if (item.getAct_status() == 3 || item.getAct_status() == 4) {
                // Statuses 3 and 4 render exactly like status 2 for type "1": same label, same
                // join button and the same always-visible count.
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.review_processing));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c115_14r);
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_now_join));
                tv_btn_active.setTextColor(ResourceUtils.getColor(R.color.c10));
                tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_call_to_action_fill_normal));
                tv_btn_active.setVisibility(View.VISIBLE);
                helper.setGone(R.id.active_join_num_tv, false);
                helper.setText(R.id.active_join_num_tv, ResourceUtils.getString(R.string.review_join_active_num, item.getCount()));

            } else if (item.getAct_status() == 5) {
                //已结束
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.active_over));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c117_14r);
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_now_join));
                tv_btn_active.setTextColor(ResourceUtils.getColor(R.color.c10));
                tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_call_to_action_fill_normal));
                // INVISIBLE rather than GONE keeps the button's space in the layout, so an ended
                // card keeps the same height as an active one.
                tv_btn_active.setVisibility(View.INVISIBLE);
                helper.setGone(R.id.active_join_num_tv, false);
                helper.setText(R.id.active_join_num_tv, ResourceUtils.getString(R.string.review_join_active_num, item.getCount()));

            }

        } else if (TextUtils.equals(item.getType(), "2")) {
            // Forced visible for every type "2" status, because a type "1" status 5 row may have
            // left this reused button invisible.
            tv_btn_active.setVisibility(View.VISIBLE);
            helper.setGone(R.id.product_info_ll, false);
            //产品价格
            helper.setText(R.id.product_price_tv, ResourceUtils.getString(R.string.review_market_price_more, item.getProduct_price()));

            // The product count is compared as a string, so only the exact text "0" hides it; any
            // other value, including null, is formatted into the count text.
            if (TextUtils.equals("0", item.getProduct_num())) {
                helper.setGone(R.id.product_num_tv, true);
            } else {
                helper.setGone(R.id.product_num_tv, false);
                helper.setText(R.id.product_num_tv, ResourceUtils.getString(R.string.review_count_more, item.getProduct_num()));
            }
            //申请人数
            helper.setText(R.id.active_join_num_tv, ResourceUtils.getString(R.string.review_apply_product_num, item.getApple_num()));

            // For type "2" the status label follows the same statuses as type "1", but the button
            // text depends on the apply flow rather than on joining.
            if (item.getAct_status() == 1) {
                //待开始
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_about_to_start));
                tv_btn_active.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c6_dark4));
                tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_c56_14r));
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.review_about_to_start));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c116_14r);


            } else if (item.getAct_status() == 2) {
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.review_processing));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c115_14r);
                // Only apply_status 0 offers the filled apply button; any other value shows the
                // muted applying state with the bg_c53_24r background.
                if (item.getApply_status() == 0) {
                    tv_btn_active.setText(ResourceUtils.getString(R.string.review_apply_test));
                    tv_btn_active.setTextColor(ResourceUtils.getColor(R.color.c10));
                    tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_call_to_action_fill_normal));
                } else {
                    tv_btn_active.setText(ResourceUtils.getString(R.string.review_applying));
                    tv_btn_active.setTextColor(ResourceUtils.getColor(R.color.c97));
                    tv_btn_active.setBackgroundResource(R.drawable.bg_c53_24r);
                }

            } else if (item.getAct_status() == 3) {
                //申请截止
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.review_processing));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c115_14r);
                // From status 3 on, the button shows a muted text with the bg_c53_24r background;
                // status 5 switches to the report button style.
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_apply_end));
                tv_btn_active.setBackgroundResource(R.drawable.bg_c53_24r);
                tv_btn_active.setTextColor(ResourceUtils.getColor(R.color.c97));
            } else if (item.getAct_status() == 4) {
                //试用中
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.review_processing));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c115_14r);
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_in_trial));
                tv_btn_active.setBackgroundResource(R.drawable.bg_c53_24r);
                tv_btn_active.setTextColor(ResourceUtils.getColor(R.color.c97));
            } else if (item.getAct_status() == 5) {
                //已结束
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.active_over));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c117_14r);
                tv_btn_active.setText(ResourceUtils.getString(R.string.view_public_test_report));
                tv_btn_active.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c10));
                tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_c65_24r));
            }
            // This runs after the status branches and decides the join line's visibility from
            // count, which is hidden for "0", null or "". The text written is still the apply
            // count from apple_num, replacing the identical text set earlier in this branch.
            if (TextUtils.equals(item.getCount(), "0") || TextUtils.isEmpty(item.getCount())) {
                helper.setGone(R.id.active_join_num_tv, true);

            } else {
                helper.setGone(R.id.active_join_num_tv, false);
                helper.setText(R.id.active_join_num_tv, ResourceUtils.getString(R.string.review_apply_product_num, item.getApple_num()));
            }
        } else if (TextUtils.equals(item.getType(), "4")) {

            // Type "4" hides product_info_ll and sets the button visibility and the status label
            // background itself, so none of them keep what the reused holder last had.
            helper.setGone(R.id.product_info_ll, true);
            // Type "4" uses the same status label mapping as type "1", but every status from 2 on
            // shows the same filled action button.
            tv_btn_active.setVisibility(View.VISIBLE);
            if (item.getAct_status() == 1) {
                //待开始
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_about_to_start));
                // Unlike type "1", the upcoming button text here uses the skinned c4 colour.
                tv_btn_active.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c4));
                tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_c56_14r));

                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.review_about_to_start));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c116_14r);
                // As in type "1", only the exact string "0" hides the join count for an upcoming
                // type "4" activity.
                if (TextUtils.equals(item.getCount(), "0")) {
                    helper.setGone(R.id.active_join_num_tv, true);
                } else {
                    helper.setGone(R.id.active_join_num_tv, false);
                    helper.setText(R.id.active_join_num_tv, ResourceUtils.getString(R.string.review_join_active_num, item.getCount()));
                }


            } else if (item.getAct_status() == 2) {
                //活动中
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.review_processing));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c115_14r);
                // Statuses 2 to 5 of type "4" all show this label on the filled call-to-action
                // background, so the button stays active after the activity ends.
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_go_heng_ping));
                tv_btn_active.setTextColor(ResourceUtils.getColor(R.color.c10));
                tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_call_to_action_fill_normal));
                helper.setGone(R.id.active_join_num_tv, false);
                helper.setText(R.id.active_join_num_tv, ResourceUtils.getString(R.string.review_join_active_num, item.getCount()));

            } else if (item.getAct_status() == 3 || item.getAct_status() == 4) {
                helper.setText(R.id.active_status_tv, ResourceUtils.getString(R.string.review_processing));
                helper.setBackgroundResource(R.id.active_status_tv, R.drawable.bg_c115_14r);
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_go_heng_ping));
                tv_btn_active.setTextColor(ResourceUtils.getColor(R.color.c10));
                tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_call_to_action_fill_normal));
                helper.setGone(R.id.active_join_num_tv, false);
                helper.setText(R.id.active_join_num_tv, ResourceUtils.getString(R.string.review_join_active_num, item.getCount()));

            } else if (item.getAct_status() == 5) {
                //已结束
                helper.setText(R.id.active_status_tv, "");
                // For an ended type "4" activity the label is cleared, and resource id 0 removes
                // its background entirely instead of swapping in another drawable.
                helper.setBackgroundResource(R.id.active_status_tv, 0);
                tv_btn_active.setText(ResourceUtils.getString(R.string.review_go_heng_ping));
                tv_btn_active.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c10));
                tv_btn_active.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_call_to_action_fill_normal));
                helper.setGone(R.id.active_join_num_tv, false);
                helper.setText(R.id.active_join_num_tv, ResourceUtils.getString(R.string.review_join_active_num, item.getCount()));
            }

        }
        // The cover is sized on every bind, so a reused holder never keeps an earlier row's
        // dimensions.
        ImageView img = helper.getView(R.id.active_cover_img);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) img.getLayoutParams();
        // Width is display width minus dp_32, and height is 9/16 of that. For example, with a
        // 1080px display and dp_32 at 96px, the width is 984 and the height is 984 * 9 / 16 = 553
        // after integer division.
        params.width = DeviceUtils2.getDisplayWidth(ResourceUtils.getContext()) - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32);
        params.height = (DeviceUtils2.getDisplayWidth(ResourceUtils.getContext()) - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32)) * 9 / 16;
        img.setLayoutParams(params);
        // Posting defers the load to a later pass of the UI thread's queue, so getHeight is read
        // after the new layout params can take effect. The height is used to request a resized
        // image URL.
        img.post(new Runnable() {
            @Override
            public void run() {
                ImageLoaderHelper.loadRoundImage(
                        ImageLoaderHelper.resizeUrl(item.getDetail_img(), img.getHeight())
                        , img, 8.0F, null, false);
            }
        });
        // Title and sponsor are type-independent and set last for every card; the sponsor line
        // formats group_name into a template string.
        helper.setText(R.id.active_title_tv, item.getTitle());
        helper.setText(R.id.active_sponsor_tv, ResourceUtils.getString(R.string.review_vote_title, item.getGroup_name()));
    }
}
