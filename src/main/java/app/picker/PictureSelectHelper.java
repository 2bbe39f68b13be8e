/*
 * Opens the PictureSelector gallery from an Activity with a shared preset that every chain here
 * repeats: Glide image engine, default theme, slide-up animation, four columns, no paging, images
 * and videos not selectable together, at least one item, at most one video, and a 180-second
 * recording cap. Five methods build the full chain and end in different launch calls: callback,
 * request code, both, crop by request code, and bottom mode. Two more return the builder
 * unlaunched. The short methods at the end fix media type, limit, camera flag and tag, then
 * delegate to those. The helper keeps no state, so the singleton is only a shared entry point.
 */
package app.picker;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.luck.picture.lib.GlideEngine;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalEditMediaEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.dorlenia.common.R;

import java.util.List;

import resource.ResourceUtils;

public class PictureSelectHelper {

    /**
     * Holder-class idiom: the JVM creates INSTANCE when InstanceHolder is first initialized,
     * normally on the first getInstance call, and class initialization guarantees that happens
     * once.
     */
    public static class InstanceHolder {
        public final static PictureSelectHelper INSTANCE = new PictureSelectHelper();

        public static PictureSelectHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Goes through the holder so the instance is only built when first requested.
     */
    public static PictureSelectHelper getInstance() {
        return PictureSelectHelper.InstanceHolder.getInstance();
    }

    /**
     * Despite the name, opens the gallery for mediaType with the camera entry shown, preselects
     * resultList and delivers picks to callbackListener. openVideoList uses it with the video type
     * and a limit of 9.
     */
    public final void openCameraForResult(Activity activity,
                                     int mediaType,
                                     int maxNum,
                                     List<LocalMedia> resultList,
                                     OnResultCallbackListener<LocalMedia> callbackListener
    ) {
        // minSelectNum(1) together with isReturnEmpty(false) keeps an empty selection from being
        // returned; maxNum caps images while maxVideoSelectNum(1) caps videos at one.
        PictureSelector.create(activity)
                .openGallery(mediaType)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(com.luck.picture.lib.R.style.picture_default_style)
                .setPictureWindowAnimationStyle(createAnimationStyle())
                .isPageStrategy(false)// 是否开启分页策略
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//选择相册方向
                .isOriginalImageControl(false)//是否显示原图复选框
                .selectionMode(2)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isZoomAnim(false)
                .isCompress(true)
                .compressQuality(50)
                .compressFocusAlpha(true)
                .minimumCompressSize(10 * 1024)
                .synOrAsy(true)
                .isGif(true)
                .isOpenClickSound(false)
                .isCamera(true)
                .selectionData(resultList)
                .videoMaxSize(1024 * 1024)
                .setCropDimmedColor(ResourceUtils.getColor(R.color.ucrop_color_default_dimmed))
                .recordVideoSecond(180)//录制最大多长时间 秒
                .forResult(callbackListener);
    }

    /**
     * Same preset, except that the camera entry follows isCamera and resultTag is attached through
     * setTag. The launch uses requestCode with no callback. openImageSelect passes tag 0, and
     * openImageSelectTagged passes the caller's tag.
     */
    public final void openCameraWithTag(Activity activity,
                                   int mediaType,
                                   int maxNum,
                                   boolean isCamera,
                                   List<LocalMedia> resultList,
                                   int requestCode,
                                   int resultTag
    ) {
        // 10 * 1024 is 10240 and 1024 * 1024 is 1048576; these sizes, the 180-second cap and the
        // compression settings are copied into each chain, so changing the preset means editing
        // every builder.
        PictureSelector.create(activity)
                .openGallery(mediaType)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(com.luck.picture.lib.R.style.picture_default_style)
                .setPictureWindowAnimationStyle(createAnimationStyle())
                .isPageStrategy(false)// 是否开启分页策略
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//选择相册方向
                .isOriginalImageControl(false)//是否显示原图复选框
                .selectionMode(2)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isZoomAnim(false)
                .isCompress(true)
                .compressQuality(50)
                .compressFocusAlpha(true)
                .minimumCompressSize(10 * 1024)
                .synOrAsy(true)
                .isGif(true)
                .isOpenClickSound(false)
                .isCamera(isCamera)
                .selectionData(resultList)
                .videoMaxSize(1024 * 1024)
                .setTag(resultTag)
                .setCropDimmedColor(ResourceUtils.getColor(R.color.ucrop_color_default_dimmed))
                .recordVideoSecond(180)//录制最大多长时间 秒
                .forResult(requestCode);
    }

    /**
     * Hands both requestCode and callbackListener to forResult; openAll reaches here through
     * openAllWithListener with a null listener.
     */
    public final void openCameraLimited(Activity activity,
                                   int mediaType,
                                   List<LocalMedia> resultList,
                                   int requestCode,
                                   OnResultCallbackListener<LocalMedia> callbackListener
    ) {
        // Unlike openCameraForResult, the limit is not a parameter: it is fixed at 9 for every
        // caller.
        PictureSelector.create(activity)
                .openGallery(mediaType)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(com.luck.picture.lib.R.style.picture_default_style)
                .setPictureWindowAnimationStyle(createAnimationStyle())
                .isPageStrategy(false)// 是否开启分页策略
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//选择相册方向
                .isOriginalImageControl(false)//是否显示原图复选框
                .selectionMode(2)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isZoomAnim(false)
                .isCompress(true)
                .compressQuality(50)
                .compressFocusAlpha(true)
                .minimumCompressSize(10 * 1024)
                .synOrAsy(true)
                .isGif(true)
                .isOpenClickSound(false)
                .isCamera(true)
                .selectionData(resultList)
                .videoMaxSize(1024 * 1024)
                .setCropDimmedColor(ResourceUtils.getColor(R.color.ucrop_color_default_dimmed))
                .recordVideoSecond(180)//录制最大多长时间 秒
                .forResult(requestCode, callbackListener);
    }

    /**
     * The only full chain here with crop settings: cropping follows mCrop, rotation in the crop
     * screen is off, the crop frame uses aspect_ratio_x:aspect_ratio_y, and null is passed as
     * preselection.
     */
    public final void openCropForResult(Activity activity,
                                   int mediaType,
                                   boolean mCrop,
                                   boolean isCamera,
                                   int requestCode,
                                   int aspect_ratio_x,
                                   int aspect_ratio_y,
                                   int maxNum
    ) {
        // Example: openImages(activity, true, 7, 1, 1, 1) arrives here as image type with crop on,
        // camera on, request 7, a 1:1 frame and at most one image.
        PictureSelector.create(activity)
                .openGallery(mediaType)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(com.luck.picture.lib.R.style.picture_default_style)
                .setPictureWindowAnimationStyle(createAnimationStyle())
                .isPageStrategy(false)// 是否开启分页策略
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//选择相册方向
                .isOriginalImageControl(false)//是否显示原图复选框
                .selectionMode(2)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isZoomAnim(false)
                .isCompress(true)
                .compressQuality(50)
                .compressFocusAlpha(true)
                .minimumCompressSize(10 * 1024)
                .synOrAsy(true)
                .isGif(true)
                .isOpenClickSound(false)
                .isCamera(isCamera)
                .isEnableCrop(mCrop)// 裁剪
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .selectionData(null)
                .videoMaxSize(1024 * 1024)
                .setCropDimmedColor(ResourceUtils.getColor(R.color.ucrop_color_default_dimmed))
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .recordVideoSecond(180)//录制最大多长时间 秒
                .forResult(requestCode);
    }

    /**
     * Fixed limit of 9 with the camera entry on; requestCode and type are handed unchanged to
     * forResultByBottom.
     */
    public final void openCameraByBottom(Activity activity,
                                    int mediaType,
                                    List<LocalMedia> mSelectList,
                                    int requestCode,
                                    int type
    ) {
        // No result tag is set in this chain, unlike openCameraWithTag.
        PictureSelector.create(activity)
                .openGallery(mediaType)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(com.luck.picture.lib.R.style.picture_default_style)
                .setPictureWindowAnimationStyle(createAnimationStyle())
                .isPageStrategy(false)// 是否开启分页策略
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//选择相册方向
                .isOriginalImageControl(false)//是否显示原图复选框
                .selectionMode(2)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isZoomAnim(false)
                .isCompress(true)
                .compressQuality(50)
                .compressFocusAlpha(true)
                .minimumCompressSize(10 * 1024)
                .synOrAsy(true)
                .isGif(true)
                .isOpenClickSound(false)
                .isCamera(true)
                .selectionData(mSelectList)
                .videoMaxSize(1024 * 1024)
                .setCropDimmedColor(ResourceUtils.getColor(R.color.ucrop_color_default_dimmed))
                .recordVideoSecond(180)//录制最大多长时间 秒
                .forResultByBottom(requestCode, type);
    }

    /**
     * Returns the configured builder without launching it and without calling isCamera. Nothing
     * opens until the caller finishes with a forResult variant; openEdit does this after adding
     * crop options.
     */
    public final PictureSelectionModel buildSelectionModel(Activity activity, int mediaType, int maxNum, List<LocalMedia> resultList) {
        // The 50 quality and focus-alpha true settings here are what distinguish this builder from
        // buildSelectionModelWithQuality.
        return PictureSelector.create(activity)
                .openGallery(mediaType)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(com.luck.picture.lib.R.style.picture_default_style)
                .setPictureWindowAnimationStyle(createAnimationStyle())
                .isPageStrategy(false)// 是否开启分页策略
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//选择相册方向
                .isOriginalImageControl(false)//是否显示原图复选框
                .selectionMode(2)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isZoomAnim(false)
                .isCompress(true)
                .compressQuality(50)
                .compressFocusAlpha(true)
                .minimumCompressSize(10 * 1024)
                .synOrAsy(true)
                .isGif(true)
                .isOpenClickSound(false)
                .selectionData(resultList)
                .videoMaxSize(1024 * 1024)
                .setCropDimmedColor(ResourceUtils.getColor(R.color.ucrop_color_default_dimmed))
                .recordVideoSecond(180);//录制最大多长时间 秒
    }

    /**
     * Like buildSelectionModel, but the caller chooses compressQuality, and focus alpha is off.
     * The two camera openers further down use it with a limit of 9.
     */
    public final PictureSelectionModel buildSelectionModelWithQuality(Activity activity, int mediaType, int maxNum, List<LocalMedia> resultList, int compressQuality) {
        // compressFocusAlpha(false) differs from every other chain in this class, all of which
        // pass true.
        return PictureSelector.create(activity)
                .openGallery(mediaType)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(com.luck.picture.lib.R.style.picture_default_style)
                .setPictureWindowAnimationStyle(createAnimationStyle())
                .isPageStrategy(false)// 是否开启分页策略
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//选择相册方向
                .isOriginalImageControl(false)//是否显示原图复选框
                .selectionMode(2)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isZoomAnim(false)
                .isCompress(true)
                .compressQuality(compressQuality)
                .compressFocusAlpha(false)
                .minimumCompressSize(10 * 1024)
                .synOrAsy(true)
                .isGif(true)
                .isOpenClickSound(false)
                .selectionData(resultList)
                .videoMaxSize(1024 * 1024)
                .setCropDimmedColor(ResourceUtils.getColor(R.color.ucrop_color_default_dimmed))
                .recordVideoSecond(180);//录制最大多长时间 秒
    }

    /**
     * Builds a new style object on each call and sets the up-in and down-out animations through
     * ofAllAnimation.
     */
    public final PictureWindowAnimationStyle createAnimationStyle() {
        PictureWindowAnimationStyle style = new PictureWindowAnimationStyle();
        style.ofAllAnimation(com.luck.picture.lib.R.anim.picture_anim_up_in, com.luck.picture.lib.R.anim.picture_anim_down_out);
        return style;
    }

    /**
     * Variant without a callback: passes null as the listener, so the launch carries only
     * requestCode.
     */
    public void openAll(Activity activity, List<LocalMedia> resultList, int requestCode) {
        openAllWithListener(activity, resultList, requestCode, null);
    }

    public void openAllWithListener(Activity activity, List<LocalMedia> resultList, int requestCode, OnResultCallbackListener<LocalMedia> callbackListener) {
        openCameraLimited(activity, PictureMimeType.ofAll(), resultList, requestCode, callbackListener);
    }

    /**
     * All media types, launched in bottom mode with type forwarded as given.
     */
    public void openAllByBottom(Activity activity, List<LocalMedia> resultList, int requestCode, int type) {
        openCameraByBottom(activity, PictureMimeType.ofAll(), resultList, requestCode, type);
    }

    /**
     * Image-only crop flow with the camera entry forced on; openImagesWithCrop is identical except
     * that the caller chooses the camera flag.
     */
    public void openImages(Activity activity, boolean mCrop, int requestCode, int aspect_ratio_x, int aspect_ratio_y, int maxNum) {
        openCropForResult(activity, PictureMimeType.ofImage(), mCrop, true, requestCode, aspect_ratio_x, aspect_ratio_y, maxNum);
    }

    public void openImagesWithCrop(Activity activity, boolean mCrop, boolean isCamera, int requestCode, int aspect_ratio_x, int aspect_ratio_y, int maxNum) {
        openCropForResult(activity, PictureMimeType.ofImage(), mCrop, isCamera, requestCode, aspect_ratio_x, aspect_ratio_y, maxNum);
    }

    /**
     * One-item flow for mediaType: limit 1, no preselection, camera on, crop at a fixed 16:9
     * without rotation, then launched with localEditMediaEntity through forResultByEdit.
     */
    public void openEdit(Activity activity, int requestCode, LocalEditMediaEntity localEditMediaEntity, int mediaType) {
        buildSelectionModel(activity, mediaType, 1, null)
                .isCamera(true)// 是否开启拍照
                .isEnableCrop(true)// 裁剪
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .withAspectRatio(16, 9)// 裁剪比例
                .forResultByEdit(requestCode, localEditMediaEntity);
    }

    /**
     * Trace: openImagesDefault(activity, 100) calls openImageSelect(activity, 9, true, null, 100),
     * which opens image type with limit 9, camera on, no preselection, request 100 and tag 0.
     */
    public void openImagesDefault(Activity activity, int requestCode) {
        openImageSelect(activity, 9, true, null, requestCode);
    }

    /**
     * Caller's limit, camera on, no preselection, tag 0.
     */
    public void openImagesLimit(Activity activity, int maxNum, int requestCode) {
        openImageSelect(activity, maxNum, true, null, requestCode);
    }

    /**
     * Same as openImagesLimit but forwards resultTag to setTag.
     */
    public void openImagesTagged(Activity activity, int maxNum, int requestCode, int resultTag) {
        openImageSelectTagged(activity, maxNum, true, null, requestCode, resultTag);
    }

    /**
     * Passes tag 0; openImageSelectTagged differs only in forwarding the caller's tag.
     */
    public void openImageSelect(Activity activity, int maxNum, boolean isCamera, List<LocalMedia> resultList, int requestCode) {
        openCameraWithTag(activity, PictureMimeType.ofImage(), maxNum, isCamera, resultList, requestCode, 0);
    }

    public void openImageSelectTagged(Activity activity, int maxNum, boolean isCamera, List<LocalMedia> resultList, int requestCode, int resultTag) {
        openCameraWithTag(activity, PictureMimeType.ofImage(), maxNum, isCamera, resultList, requestCode, resultTag);
    }

    /**
     * Image-only, limit 9, no preselection, caller-set compression quality, camera on, result to
     * callbackListener; openImagesCameraList differs only in preselecting resultList.
     */
    public void openImagesCamera(Activity activity, OnResultCallbackListener<LocalMedia> callbackListener, int compressQuality) {
        buildSelectionModelWithQuality(activity, PictureMimeType.ofImage(), 9, null, compressQuality)
                .isCamera(true)// 是否开启拍照
                .forResult(callbackListener);
    }

    /**
     * Preselects resultList with a limit of 9, camera on and tag 0.
     */
    public void openImagesWithList(Activity activity, List<LocalMedia> resultList, int requestCode) {
        openImageSelect(activity, 9, true, resultList, requestCode);
    }

    public void openImagesCameraList(Activity activity, List<LocalMedia> resultList, OnResultCallbackListener<LocalMedia> callbackListener, int compressQuality) {
        buildSelectionModelWithQuality(activity, PictureMimeType.ofImage(), 9, resultList, compressQuality)
                .isCamera(true)// 是否开启拍照
                .forResult(callbackListener);
    }

    /**
     * Video flow without preselection; openVideoList sends video type and maxNum 9 through
     * openCameraForResult.
     */
    public void openVideo(Activity activity, OnResultCallbackListener<LocalMedia> callbackListener) {
        openVideoList(activity, null, callbackListener);
    }

    public void openVideoList(Activity activity, List<LocalMedia> resultList, OnResultCallbackListener<LocalMedia> callbackListener) {
        openCameraForResult(activity, PictureMimeType.ofVideo(), 9, resultList, callbackListener);
    }
}
