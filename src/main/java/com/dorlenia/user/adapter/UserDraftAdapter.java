/*
 * Binds draft cards in a two-column grid. Each cover is half the screen width minus a margin, and
 * the title, type label, cover image and corner tag follow the draft kind returned by
 * getVideoPath. Kind "1" reads its text and first media item from the cached edit data. Kinds "3",
 * "4" and "6" use getDraftId as title and getContent as cover. After the kind-specific part, the
 * shared selectMode flag decides whether the corner tag shows a checked or unchecked mark taken
 * from isPublished, or the per-kind video icon.
 */
package com.dorlenia.user.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import skin.support.content.res.SkinCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.reuse.draft.CacheEditDynamic;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;

import draft.WorkDraft;

import resource.ResourceUtils;

/**
 * Describe:用户草稿适配器
 */
public class UserDraftAdapter extends BaseQuickAdapter<WorkDraft, BaseViewHolder> {

    /**
     * Column width in pixels: screen width minus the dp_24 dimension, halved with integer
     * division, so 1080 and 48 give 516. Computed once in the constructor, so later screen-width
     * changes are not picked up.
     */
    public final int itemWidth;
    /**
     * Read only inside convert, so a change shows on screen once the items are rebound.
     */
    public boolean selectMode;

    public UserDraftAdapter() {
        super(R.layout.my_item_draft_card);
        itemWidth = (DeviceUtils2.getScreenWidth() - ResourceUtils.getDimension(R.dimen.dp_24)) / 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WorkDraft item) {
        helper.setText(R.id.tv_created_time, DateUtils.getRelativeTime(item.getCategory()));
        // Author name and avatar come from the signed-in user through UserManager, not from the
        // draft.
        helper.setText(R.id.tv_works_author, UserManager.getInstance().getNickName());
        ImageLoaderHelper.loadAvatar(UserManager.getInstance().getProfileImage(), helper.getView(R.id.img_works_avatar));
        ImageView ivTag = helper.getView(R.id.img_works_tag);
        ImageView ivCover = helper.getView(R.id.img_works_cover);
        // The width is written into the cover's own params object; each case applies it with
        // setLayoutParams after setting the height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCover.getLayoutParams();
        layoutParams.width = itemWidth;
        TextView tvType = helper.getView(R.id.tv_works_type);
        // Kinds other than "1", "3", "4" and "6" go straight to the tag logic below; a null
        // getVideoPath throws NullPointerException in the string switch.
        switch (item.getVideoPath()) {
            case "1":
                //图文
                CacheEditDynamic cacheEditDynamic = item.getEditDynamic();
                // Without cached edit data the method returns here and skips the selection tag
                // logic at the end.
                if (cacheEditDynamic == null) {
                    return;
                }
                if (TextUtils.isEmpty(cacheEditDynamic.dynamicContent)) {
                    helper.setGone(R.id.tv_works_title, true);
                } else {
                    helper.setGone(R.id.tv_works_title, false);
                    helper.setText(R.id.tv_works_title, cacheEditDynamic.dynamicContent);
                }
                tvType.setVisibility(View.GONE);
                ivTag.setVisibility(View.GONE);
                // Cover height is three quarters of the width; 516 gives 387.
                layoutParams.height = itemWidth * 3 / 4;
                ivCover.setLayoutParams(layoutParams);
                // With no media, break still runs the selection tag logic, but no cover is loaded
                // for this item.
                if (cacheEditDynamic.mediaList == null || cacheEditDynamic.mediaList.size() <= 0) {
                    break;
                }
                LocalMedia localMedia = cacheEditDynamic.mediaList.get(0);
                // A first media item that is null or has an empty path returns early, again
                // skipping the tag logic.
                if (localMedia == null || TextUtils.isEmpty(localMedia.getPath())) {
                    return;
                }
                //真实路径
                String realPath;
                // The display path is chosen in order: a cut-only image uses the cut path, any
                // compressed image uses the compressed path, anything else the original path. That
                // path is loaded only when both filter paths are empty, and it is parsed as a Uri
                // only when it is a content reference to an image neither cut nor compressed.
                // Otherwise a cut image with a filtered cut path shows that, and every remaining
                // case shows the filter path.
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    realPath = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过的路径为准
                    realPath = localMedia.getCompressPath();
                } else {
                    // 原图
                    realPath = localMedia.getPath();
                }
                //是否已滤镜处理
                if (TextUtils.isEmpty(localMedia.getFilterPath()) && TextUtils.isEmpty(localMedia.getFilterCutPath())) {
                    //原图显示或其他压缩方式图片显示
                    ImageLoaderHelper.loadLocalImage(PictureMimeType.isContent(realPath) && !localMedia.isCut() && !localMedia.isCompressed() ? Uri.parse(realPath) : realPath, ivCover);
                } else if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getFilterCutPath())) {
                    //裁剪已滤镜处理图片显示
                    ImageLoaderHelper.loadImage(localMedia.getFilterCutPath(), ivCover);
                } else {
                    //滤镜处理图片显示
                    ImageLoaderHelper.loadImage(localMedia.getFilterPath(), ivCover);
                }

                break;
            case "3":
            case "4":
                //视频
                if (TextUtils.isEmpty(item.getDraftId())) {
                    helper.setGone(R.id.tv_works_title, true);
                } else {
                    helper.setGone(R.id.tv_works_title, false);
                    helper.setText(R.id.tv_works_title, item.getDraftId());
                }
                // The video icon set here is replaced below when selectMode is on.
                ivTag.setVisibility(View.VISIBLE);
                ivTag.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_video_dark));
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(ResourceUtils.getString(R.string.video));
                tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_work_video), null, null, null);
                layoutParams.height = itemWidth * 3 / 4;
                ivCover.setLayoutParams(layoutParams);
                // getContent is loaded as the cover with a corner radius of 4.
                ImageLoaderHelper.loadRoundImage(item.getContent(), ivCover, 4);
                break;
            case "6":
                //文章
                if (TextUtils.isEmpty(item.getDraftId())) {
                    helper.setGone(R.id.tv_works_title, true);
                } else {
                    helper.setGone(R.id.tv_works_title, false);
                    helper.setText(R.id.tv_works_title, item.getDraftId());
                }
                // Articles show no corner tag unless selectMode is on.
                ivTag.setVisibility(View.GONE);
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(ResourceUtils.getString(R.string.article));
                tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_article), null, null, null);
                layoutParams.height = itemWidth * 3 / 4;
                ivCover.setLayoutParams(layoutParams);
                ImageLoaderHelper.loadRoundImage(item.getContent(), ivCover, 4);
                break;
        }
        // Runs for every item that did not return early. In selectMode the tag is always visible
        // and shows the checked icon when isPublished is true, otherwise the unchecked one.
        if (selectMode) {
            ivTag.setVisibility(View.VISIBLE);
            if (item.isPublished()) {
                ivTag.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_login_checked));
            } else {
                ivTag.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_login_uncheck));
            }
        } else {
            // Outside selectMode this repeats the per-kind tag, so leaving selectMode restores the
            // video icon for kinds "3" and "4" and hides the tag for all others.
            if (TextUtils.equals("3", item.getVideoPath()) || TextUtils.equals("4", item.getVideoPath())) {
                ivTag.setVisibility(View.VISIBLE);
                ivTag.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_video_dark));
            } else {
                ivTag.setVisibility(View.GONE);
            }
        }
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
