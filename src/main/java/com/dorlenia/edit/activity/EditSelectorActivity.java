/*
 * Routes the user from a single launch into one of the editing screens. On start it either offers
 * to resume a draft stored under key_dynamic_cache or opens the media picker with request code
 * 1009. The picker's bottom_type extra then picks the dynamic, picture, video-work or article
 * editor. A 1003 result from an editor is forwarded to the dynamic editor, and resumeCount closes
 * the activity on any resume after the first.
 */
package com.dorlenia.edit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nubia.reyun.sdk.ReYunSDK;
import com.norberex.basecore.base.BaseCoreActivity;
import com.norberex.edit.R;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;

import cache.CacheHelper;
import app.picker.PictureSelectHelper;
import resource.ResourceUtils;
import app.support.JsonUtils;

import java.util.List;
import java.util.Map;

/**
 * @Description: 用于选择编辑路由跳转中转
 */
@Route(path = "/edit/EditSelectorActivity")
public class EditSelectorActivity extends BaseCoreActivity {

    @Autowired(name = "key_bottom_selector")
    public int bottomSelectorType;
    public TwoOptionDialog cacheDialog;
    public int resumeCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Injection has to come before bottomSelectorType is read below; otherwise the picker gets
        // the default 0.
        ARouter.getInstance().inject(activity);
        // A saved draft exists when the cache entry is non-null, so the user chooses between it
        // and a new pick; the dialog is created once and reused.
        if (CacheHelper.getInstance().get("key_dynamic_cache") != null){
            if (cacheDialog == null)
                cacheDialog = new TwoOptionDialog(activity);
            cacheDialog.setOptions(ResourceUtils.getString(R.string.continue_to_edit_the_last_activity),
                    v -> onDiscardCacheClick(v),
                    ResourceUtils.getString(R.string.do_not_continue),
                    v -> onOpenNewEditClick(v),
                    ResourceUtils.getString(R.string.do_continue), true);
        } else
            PictureSelectHelper.getInstance().openAllByBottom(activity,null,1009,bottomSelectorType);
    }

    /**
     * Opens the dynamic editor with no media list and leaves the cached draft in place, then
     * finishes.
     */
    private void onOpenNewEditClick(View v) {
        ARouter.getInstance().build("/edit/EditDynamicActivity")
                .withInt("key_edit_picture_from_edit",1)
                .navigation(activity);
        finish();
    }

    /**
     * Removing the draft first means a later launch skips the dialog and goes straight to the
     * picker.
     */
    private void onDiscardCacheClick(View v){
        CacheHelper.getInstance().remove("key_dynamic_cache");
        cacheDialog.dismiss();
        PictureSelectHelper.getInstance().openAllByBottom(activity,null,1009,bottomSelectorType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1009) {
            //获取选择器返回的数据
            final List<LocalMedia> selectMedias = PictureSelector.obtainMultipleResult(data);
            // Values other than 0, 1 or 2 match no case, so nothing is launched and the next
            // onResume closes the activity.
            int bottomType = data.getExtras().getInt("bottom_type");
            switch (bottomType){
                case 0:
                    // Needs at least one selected item; only the first item's MIME type chooses
                    // between the dynamic editor for video and the picture editor.
                    LocalMedia media = selectMedias.get(0);
                    if (media!= null && PictureMimeType.isHasVideo(media.getMimeType())){
                        //视频动态
                        ARouter.getInstance().build("/edit/EditDynamicActivity")
                                .withInt("key_edit_picture_from_edit", 1)
                                .withObject("key_edit_picture_list", selectMedias)
                                .navigation(activity, 1003);
                    } else {
                        ARouter.getInstance().build("/edit/EditPictureActivity")
                                .withInt("key_edit_picture_from_edit", 1)
                                .withObject("key_edit_picture_list", selectMedias)
                                .navigation(activity, 1003);
                    }
                    finish();
                    break;
                case 1: // 打开视频作品
                    ARouter.getInstance().build("/edit/EditVideoWorkActivity")
                            .withObject("key_edit_picture_list", selectMedias)
                            .navigation();
                    finish();
                    break;
                case 2: // 打开图文作品
                    ARouter.getInstance().build("/edit/EditArticleActivity")
                            .navigation();
                    finish();
                    break;
            }

        } else if (requestCode == 1003) {
            if (data != null) {
                // The editor sends its media list and stamp positions as JSON strings, which are
                // parsed back into a list and a map for the dynamic editor.
                String stringList = data.getExtras().getString("key_edit_picture_data");
                List<LocalMedia> selectMedias = JsonUtils.parseList(stringList, LocalMedia.class);
                String mapStringList = data.getExtras().getString("key_edit_picture_stamp_position");
                Map stampMap = JsonUtils.parseMap(mapStringList);
                ARouter.getInstance().build("/edit/EditDynamicActivity")
                        .withObject("key_edit_picture_list", selectMedias)
                        .withObject("key_edit_picture_stamp_position", stampMap)
                        .navigation();
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ReYunSDK.getInstance().onPageResume("EditSelectorActivity");
        // Android delivers onActivityResult before onResume, so routing runs first. The first
        // resume after creation only raises the count to 1, and any later one, such as returning
        // from the picker, finishes the activity.
        if (resumeCount>0){
            finish();
        }
        resumeCount++;
    }

    @Override
    public void onPause() {
        super.onPause();
        ReYunSDK.getInstance().onPagePause("EditSelectorActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if one was ever created, so it does not outlive the activity.
        if (cacheDialog != null){
            cacheDialog.dismiss();
            cacheDialog = null;
        }
    }
}
