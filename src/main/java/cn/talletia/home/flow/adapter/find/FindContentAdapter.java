/*
 * Fills the cards of a two-column discovery feed, choosing one of seven layouts from each item's
 * type and binding covers, texts, avatars and status labels in convert. Cards set their cover
 * height from itemWidth (half the screen width minus a margin) times a fixed ratio. The image is
 * then loaded through a task posted to the view, so it runs after the new size has been applied.
 * Helper methods play an SVGA asset, compare image sides, and put a skinned icon left of a label.
 * Values that match no branch leave the recycled views as they were.
 */
package cn.talletia.home.flow.adapter.find;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import cn.talletia.home.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespTabContent;

import skin.support.content.res.SkinCompatResources;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

/**
 * 发现 - 内容
 */
public class FindContentAdapter extends BaseMultiItemQuickAdapter<RespTabContent, BaseViewHolder> {
    /**
     * These public, mutable values are the thresholds for follow-profile list sizes and for live
     * push status below. Changing one changes those comparisons.
     */
    public int zeroIndex = 0;
    public int oneIndex = 1;
    public int twoIndex = 2;
    public int threeIndex = 3;
    /**
     * Two-column card width, computed once when the adapter is created. For example, with a 1080
     * px screen and a dimension of 72 px, this gives (1080 - 72) / 2 = 504.
     */
    public final int itemWidth = (DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_24)) / 2;

    public FindContentAdapter() {
        // The number passed with each layout is the item type that convert switches on. An item's
        // getItemType picks its layout here.
        addItemType(0, R.layout.home_item_find_content_dynamic);
        addItemType(1, R.layout.home_item_find_content_work);
        addItemType(2, R.layout.home_item_find_content_recommend_talent);
        addItemType(3, R.layout.home_item_find_content_recommend_circle);
        addItemType(4, R.layout.home_item_find_content_recommend_live);
        addItemType(5, R.layout.home_item_find_content_advertising);
        addItemType(6, R.layout.home_item_find_content_activity);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespTabContent item) {
        // Each case resizes the card's image from itemWidth before loading it, so the cover is
        // fetched for the new size.
        switch (item.getItemType()) {
            case 0:
                ImageView view = helper.getView(R.id.iv_dynamic_pic);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Returning here skips all binding for the row, including texts and avatars.
                if (params == null) {
                    return;
                }

                // A null or empty type binds nothing for the row, because the whole body below
                // sits inside this check.
                if (!TextUtils.isEmpty(item.getType()) && item.getType() != null) {
                    switch (item.getType()) {
                        case "1":
                        case "3":
                        case "6":
                            // Only types 1, 3 and 6 with master_type "1" or "2" change the height.
                            // Every other combination keeps the height the params already had,
                            // which may be one set by an earlier bind of this recycled view.
                            if (TextUtils.equals("1", item.getMaster_type()) || TextUtils.equals("2", item.getMaster_type())) {
                                // With itemWidth 504, a wide image gets 504 * 3 / 4 = 378 px and
                                // any other image gets 504 * 4 / 3 = 672 px.
                                if (isWide(item.getWsize(), item.getHsize())) {
                                    // 横图 3:4
                                    params.height = itemWidth * 3 / 4;
                                } else {
                                    // 竖图 4:3
                                    params.height = itemWidth * 4 / 3;
                                }
                            } else {
                                // This break only leaves the inner switch, so binding continues
                                // below just as for the other types.
                                break;
                            }
                            break;
                        default:
                            break;

                    }
                    // Reapplies the params even when unchanged, so any new height is laid out
                    // before the posted cover load runs.
                    view.setLayoutParams(params);
                    loadCover(view, item.getCover());

                    // An empty intro hides the description view instead of leaving an empty gap.
                    if (TextUtils.isEmpty(item.getIntro())) {
                        helper.setGone(R.id.tv_dynamic_desc, true);
                    } else {
                        helper.setGone(R.id.tv_dynamic_desc, false);
                        helper.setText(R.id.tv_dynamic_desc, item.getIntro());
                    }
                    //动态-图关联的文章描述
                    if (TextUtils.isEmpty(item.getContentTxt())) {
                        helper.setGone(R.id.tv_from_content, true);
                        helper.setGone(R.id.iv_dynamic_mask, true);
                    } else {
                        helper.setGone(R.id.tv_from_content, false);
                        helper.setGone(R.id.iv_dynamic_mask, false);
                        helper.setText(R.id.tv_from_content, item.getContentTxt());
                    }
                    //作者 头像 点赞数
                    if (item.getUserInfo() != null) {
                        helper.setText(R.id.tv_like_name, item.getUserInfo().getNickname());
                        ImageLoaderHelper.loadAvatar(item.getUserInfo().getProfile_image(), helper.getView(R.id.iv_like_header));
                    }

                    // A null or zero praise count shows an empty label instead of "0".
                    if (item.getPraise_num() != null && item.getPraise_num() != 0) {
                        helper.setText(R.id.tv_like_counts, String.valueOf(item.getPraise_num()));
                    } else {
                        helper.setText(R.id.tv_like_counts, "");
                    }
                    ((CheckBox) helper.getView(R.id.cb_like_check)).setChecked(item.getIs_praise() == 1);


                    // 短视频
                    if (TextUtils.equals("3", item.getType()) || TextUtils.equals("4", item.getType())) {
                        helper.setGone(R.id.iv_short_video, false);
                    } else {
                        helper.setGone(R.id.iv_short_video, true);
                    }

                }


                break;
            case 1:
                ImageView workView = helper.getView(R.id.iv_work_pic);
                ViewGroup.LayoutParams params1 = workView.getLayoutParams();

                if (params1 == null) {
                    return;
                }

                // Types "1"/"2" get a tall 16:9 cover (504 gives 896 px) with no type label. Types
                // "3"/"4" get 378 px with a video label, and "6" gets 378 px with an article
                // label. Other types keep the previous height and label visibility.
                if (!TextUtils.isEmpty(item.getType()) && item.getType() != null) {
                    switch (item.getType()) {
                        case "1":
                        case "2":
                            params1.height = itemWidth * 16 / 9;
                            helper.setGone(R.id.tv_work_type, true);
                            break;
                        case "3":
                        case "4":
                            params1.height = itemWidth * 3 / 4;
                            helper.setGone(R.id.tv_work_type, false);
                            helper.setText(R.id.tv_work_type, ResourceUtils.getString(R.string.video));
                            TextView textView1 = helper.getView(R.id.tv_work_type);
                            setLeftDrawable(textView1, R.drawable.ic_type_video);
                            break;
                        case "6":
                            params1.height = itemWidth * 3 / 4;
                            helper.setGone(R.id.tv_work_type, false);
                            helper.setText(R.id.tv_work_type, ResourceUtils.getString(R.string.article));
                            TextView textView2 = helper.getView(R.id.tv_work_type);
                            setLeftDrawable(textView2, R.drawable.ic_type_article);
                            break;
                        default:
                            break;
                    }
                    workView.setLayoutParams(params1);
                    loadCover(workView, item.getCover());

                    // Work cards use the title as their description, where dynamic cards use the
                    // intro.
                    if (TextUtils.isEmpty(item.getTitle())) {
                        helper.setGone(R.id.tv_work_desc, true);
                    } else {
                        helper.setGone(R.id.tv_work_desc, false);
                        helper.setText(R.id.tv_work_desc, item.getTitle());
                    }
                    //动态-图关联的文章描述
                    if (TextUtils.isEmpty(item.getContentTxt())) {
                        helper.setGone(R.id.tv_from_content, true);
                        helper.setGone(R.id.iv_work_mask, true);
                    } else {
                        helper.setGone(R.id.tv_from_content, false);

                        helper.setGone(R.id.iv_work_mask, false);
                        helper.setText(R.id.tv_from_content, item.getContentTxt());
                    }
                    if (item.getUserInfo() != null) {
                        // The nickname goes to the work-specific name view, but the avatar still
                        // uses the shared header view id.
                        helper.setText(R.id.tv_work_like_name, item.getUserInfo().getNickname());
                        ImageLoaderHelper.loadAvatar(item.getUserInfo().getProfile_image(), helper.getView(R.id.iv_like_header));
                    }

                    if (item.getPraise_num() != null && item.getPraise_num() != 0) {
                        helper.setText(R.id.tv_like_counts, String.valueOf(item.getPraise_num()));
                    } else {
                        helper.setText(R.id.tv_like_counts, "");
                    }
                    ((CheckBox) helper.getView(R.id.cb_like_check)).setChecked(item.getIs_praise() == 1);
                    // Same rule as the short-video icon on dynamic cards: only types "3" and "4"
                    // show it.
                    if (TextUtils.equals("3", item.getType()) || TextUtils.equals("4", item.getType())) {
                        helper.setGone(R.id.iv_work_type_video, false);
                    } else {
                        helper.setGone(R.id.iv_work_type_video, true);
                    }
                }
                break;
            case 2:
                //人才推荐
                //推荐图,3:4
                ImageView recommendTalentView = helper.getView(R.id.iv_talent_avatar);
                ViewGroup.LayoutParams recommendTalentViewParams = recommendTalentView.getLayoutParams();
                // The cover height is 4:3 of the width, so 504 gives 672 px.
                recommendTalentViewParams.height = itemWidth * 4 / 3;
                recommendTalentView.setLayoutParams(recommendTalentViewParams);
                loadCover(recommendTalentView, item.getCover());

                helper.setText(R.id.tv_talent_nickname, item.getNickname());
                helper.setText(R.id.tv_talent_tag, item.getTag_name());
                // The follow count is inserted into the localized follow template.
                helper.setText(R.id.tv_follow_counts, String.format(ResourceUtils.getString(R.string.how_many_people_follow), item.getFollowCount()));
                helper.setText(R.id.tv_browse_counts, item.getContent_num());

                ImageView firstUserView = helper.getView(R.id.iv_follow_profiles_first);
                ImageView secondUserView = helper.getView(R.id.iv_follow_profiles_second);
                ImageView thirdUserView = helper.getView(R.id.iv_follow_profiles_third);
                // Avatars are hidden when the profile list is null or empty, or when the follow
                // count is the string "0". Sizes 1 to 3 show that many. A longer list shows the
                // first three.
                if (item.getFollowProfiles() == null || item.getFollowProfiles().size() == zeroIndex || TextUtils.equals("0", item.getFollowCount())) {
                    firstUserView.setVisibility(View.GONE);
                    secondUserView.setVisibility(View.GONE);
                    thirdUserView.setVisibility(View.GONE);
                } else {
                    if (item.getFollowProfiles().size() == oneIndex) {
                        firstUserView.setVisibility(View.VISIBLE);
                        secondUserView.setVisibility(View.GONE);
                        thirdUserView.setVisibility(View.GONE);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(0), firstUserView);
                    } else if (item.getFollowProfiles().size() == twoIndex) {
                        firstUserView.setVisibility(View.VISIBLE);
                        secondUserView.setVisibility(View.VISIBLE);
                        thirdUserView.setVisibility(View.GONE);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(0), firstUserView);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(1), secondUserView);
                    } else if (item.getFollowProfiles().size() >= threeIndex) {
                        firstUserView.setVisibility(View.VISIBLE);
                        secondUserView.setVisibility(View.VISIBLE);
                        thirdUserView.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(0), firstUserView);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(1), secondUserView);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(2), thirdUserView);
                    }

                }
                break;
            case 3:
                //圈子推荐
                //圈子图,3:4
                ImageView recommendCircleView = helper.getView(R.id.iv_circle_bg);
                ViewGroup.LayoutParams recommendCircleViewParams = recommendCircleView.getLayoutParams();
                recommendCircleViewParams.height = itemWidth * 4 / 3;
                recommendCircleView.setLayoutParams(recommendCircleViewParams);
                loadCover(helper.getView(R.id.iv_group_cover), item.getCover());
                helper.setText(R.id.tv_group_name, item.getTopic_name());
                // The hot value is formatted into the topic template, and the join count below
                // uses the "join" template rather than "follow".
                helper.setText(R.id.tv_group_tag, String.format(ResourceUtils.getString(R.string.topic_and_hot), item.getHot_point()));

                helper.setText(R.id.tv_follow_counts, String.format(ResourceUtils.getString(R.string.how_many_people_join), item.getFollowCount()));
                helper.setText(R.id.tv_browse_counts, String.valueOf(item.getContent_num()));
                ImageView firstUserView1 = helper.getView(R.id.iv_follow_profiles_first);
                ImageView secondUserView1 = helper.getView(R.id.iv_follow_profiles_second);
                ImageView thirdUserView1 = helper.getView(R.id.iv_follow_profiles_third);
                // Uses the same avatar rules as the talent card: hidden for a null list, an empty
                // list or a follow count of "0", otherwise up to the first three shown.
                if (item.getFollowProfiles() == null || item.getFollowProfiles().size() == zeroIndex || TextUtils.equals("0", item.getFollowCount())) {
                    firstUserView1.setVisibility(View.GONE);
                    secondUserView1.setVisibility(View.GONE);
                    thirdUserView1.setVisibility(View.GONE);
                } else {
                    if (item.getFollowProfiles().size() == oneIndex) {
                        firstUserView1.setVisibility(View.VISIBLE);
                        secondUserView1.setVisibility(View.GONE);
                        thirdUserView1.setVisibility(View.GONE);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(0), firstUserView1);
                    } else if (item.getFollowProfiles().size() == twoIndex) {
                        firstUserView1.setVisibility(View.VISIBLE);
                        secondUserView1.setVisibility(View.VISIBLE);
                        thirdUserView1.setVisibility(View.GONE);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(0), firstUserView1);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(1), secondUserView1);
                    } else if (item.getFollowProfiles().size() >= threeIndex) {
                        firstUserView1.setVisibility(View.VISIBLE);
                        secondUserView1.setVisibility(View.VISIBLE);
                        thirdUserView1.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(0), firstUserView1);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(1), secondUserView1);
                        ImageLoaderHelper.loadAvatar(item.getFollowProfiles().get(2), thirdUserView1);
                    }
                }
                break;
            case 4:
                //直播推荐
                ImageView ivLive = helper.getView(R.id.iv_find_content_live_pic);
                ViewGroup.LayoutParams liveImgParams = ivLive.getLayoutParams();
                liveImgParams.height = itemWidth * 4 / 3;
                ivLive.setLayoutParams(liveImgParams);
                loadCover(ivLive, item.getCover());

                TextView status = helper.getView(R.id.tv_find_content_live_status);
                // The status label and the living frame change only for type "8". For any other
                // type, both keep the visibility from the previous bind.
                if (TextUtils.equals("8", item.getType())) {
                    // Push status 0 shows the live text with the tag icon. Statuses 1 and 2 show
                    // the animated frame instead and hide the text. Status 3 shows the ended text.
                    // Any other status changes nothing.
                    if (zeroIndex == item.getPush_status()) {
                        status.setText(ResourceUtils.getString(R.string.live));
                        setLeftDrawable(status, R.drawable.ic_live_tag);

                        helper.setGone(R.id.tv_find_content_live_status, false);
                        helper.setGone(R.id.fl_find_content_living, true);
                    } else if (oneIndex == item.getPush_status() || twoIndex == item.getPush_status()) {
                        SVGAImageView svgaImageView = helper.getView(R.id.svga_status_living);
                        svgaImageView.setBackgroundColor(Color.TRANSPARENT);
                        // The animation asset is decoded again on every bind of a card with status
                        // 1 or 2.
                        playSvgaAnimation(svgaImageView, "home_status_living.svga");
                        helper.setGone(R.id.fl_find_content_living, false);
                        helper.setGone(R.id.tv_find_content_live_status, true);
                    } else if (threeIndex == item.getPush_status()) {
                        status.setText(ResourceUtils.getString(R.string.live_over));
                        setLeftDrawable(status, R.drawable.ic_live_tag);

                        helper.setGone(R.id.tv_find_content_live_status, false);
                        helper.setGone(R.id.fl_find_content_living, true);
                    }
                }
                helper.setText(R.id.tv_find_content_live_desc, item.getTitle());
                ImageLoaderHelper.loadProfileImage(item.getProfile_image(), helper.getView(R.id.iv_find_content_live_header), null, true);
                helper.setText(R.id.tv_find_content_live_name, item.getNickname());

                // As on other cards, a null or zero praise count shows an empty label.
                if (item.getPraise_num() != null && item.getPraise_num() != 0) {
                    helper.setText(R.id.tv_find_content_live_counts, String.valueOf(item.getPraise_num()));
                } else {
                    helper.setText(R.id.tv_find_content_live_counts, "");
                }

                break;
            case 5:
                //广告,3:4
                ImageView advertisingView = helper.getView(R.id.iv_advertising_banner);
                ViewGroup.LayoutParams advertisingParams = advertisingView.getLayoutParams();
                // The banner height is 4:3 of the width, for example 672 px for a width of 504.
                advertisingParams.height = itemWidth * 4 / 3;
                advertisingView.setLayoutParams(advertisingParams);
                loadCover(advertisingView, item.getCover());

                helper.setText(R.id.tv_advertising_desc, item.getTitle());
                ImageLoaderHelper.loadProfileImage(item.getProfile_image(), helper.getView(R.id.iv_advertising_avatar), null, true);
                helper.setText(R.id.tv_advertising_name, item.getNickname());


                break;
            case 6:
                ImageView activityView = helper.getView(R.id.iv_activity_pic);
                ViewGroup.LayoutParams activityImgParams = activityView.getLayoutParams();
                // This is the only card that also forces the image width to itemWidth, so the
                // cropped load below sees both dimensions.
                activityImgParams.width = itemWidth;
                activityImgParams.height = itemWidth * 4 / 3;
                activityView.setLayoutParams(activityImgParams);
                // Unlike the other cards, the image URL is derived from the view's height, so it
                // must load after layout.
                loadCroppedCover(activityView, item.getCover());

                TextView textView = helper.getView(R.id.tv_status);
                // Status 1 means about to start, statuses 2 to 4 share the processing label, and 5
                // means ended. Each has its own background. Any other value keeps the previous
                // text and background.
                if (item.getAct_status() == 1) {
                    textView.setText(ResourceUtils.getString(R.string.review_about_to_start));
                    textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c116_14r));
                } else if (item.getAct_status() == 2 || item.getAct_status() == 3 || item.getAct_status() == 4) {
                    textView.setText(ResourceUtils.getString(R.string.review_processing));
                    textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c115_14r));
                } else if (item.getAct_status() == 5) {
                    textView.setText(ResourceUtils.getString(R.string.review_active_ending));
                    textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c117_14r));
                }

                TextView tvActivityDesc = helper.getView(R.id.tv_activity_desc);
                if (TextUtils.isEmpty(item.getTitle())) {
                    tvActivityDesc.setVisibility(View.GONE);
                } else {
                    tvActivityDesc.setVisibility(View.VISIBLE);
                    tvActivityDesc.setText(item.getTitle());
                }

                // The group name is inserted into the "from" template.
                helper.setText(R.id.tv_activity_from, String.format(ResourceUtils.getString(R.string.from_tag), item.getGroupName()));
                helper.setText(R.id.tv_activity_browse, item.getUsers_count());
                break;
            // Unknown item types bind nothing.
            default:
                break;
        }
    }

    /**
     * Decodes the named file from the app's assets and, once parsing completes, sets it on the
     * view as a drawable and starts playback.
     */
    public final void playSvgaAnimation(final SVGAImageView view, String name) {
        // Only exceptions thrown by the decode call itself reach this catch and are printed. Parse
        // failures arrive through onError, which leaves the view unchanged.
        try {
            new SVGAParser(getContext()).decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaMovie) {
                    // The parsed movie is wrapped in a drawable and set on the view before the
                    // animation starts.
                    SVGADrawable drawable = new SVGADrawable(svgaMovie);
                    view.setImageDrawable(drawable);
                    view.startAnimation();
                }

                @Override
                public void onError() {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在控件的消息队列中加载封面
     */
    public void loadCover(final ImageView imageView, final String cover) {
        // The load is posted to the view's message queue so it runs after the height just set in
        // convert has had a chance to take effect.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                ImageLoaderHelper.loadCoverImage(cover, imageView, 2.0F, null, false);
            }
        });
    }

    /**
     * 按控件高度生成图片地址后加载封面
     *
     * @param imageView 图片控件
     * @param url       图片地址
     */
    public void loadCroppedCover(final ImageView imageView, final String url) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // The height is read when the posted task runs, not at bind time, so the resized
                // URL matches the height set in convert.
                final String imageUrl = ImageLoaderHelper.getResizedUrl(url, imageView.getHeight());
                ImageLoaderHelper.loadImage(imageUrl, imageView);
            }
        });
    }


    /**
     * Returns true only when width is strictly greater than height. Sizes "1080" and "720" give
     * true, and equal sizes count as not wide. Either string being empty gives false, and a
     * non-numeric value throws NumberFormatException out of convert.
     */
    public final boolean isWide(String wsize, String hsize) {
        if (TextUtils.isEmpty(wsize) || TextUtils.isEmpty(hsize)) {
            return false;
        }
        return Float.parseFloat(wsize) > Float.parseFloat(hsize);
    }

    public final void setLeftDrawable(TextView textView, @DrawableRes final int id) {
        // An id of 0 leaves the label's current drawables as they are.
        if (id == 0) {
            return;
        }
        // 给TextView左部分设置一个图标
        Drawable drawable = SkinCompatResources.getDrawable(getContext(), id);
        // Bounds must be set by hand, because setCompoundDrawables draws using the drawable's own
        // bounds and would otherwise show nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(DeviceUtils2.dpToPx(2f));
    }

}
