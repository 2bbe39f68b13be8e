/*
 * Screen that pages through a list of pictures and lets the user crop, filter or place stamp tags
 * on the picture currently shown. The current page's item, its index and a screen-to-image scale
 * are shared fields that every handler reads and updates. Stamp tags are kept per picture in a map
 * keyed by the picture's path and are redrawn as overlay views whenever the page or the stamp
 * result changes. Crop, filter and stamp editors are started for a result and merged back in
 * onActivityResult. The Next button either returns the edited list and stamps to the caller or
 * forwards the list to the dynamic editor.
 */
package com.dorlenia.edit.activity;

import app.editpicture.BannerPreviewAdapter;
import app.support.CollectionUtils;
import app.support.JsonUtils;
import resource.ResourceUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.yalantis.ucrop.UCrop;
import com.youth.banner.listener.OnPageChangeListener;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.BitmapSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.edit.R;
import com.norberex.edit.databinding.EditActivityEidtPictureBinding;
import com.norberex.preview.tool.image.ImageUtil;
import com.norberex.preview.view.stampview.ImageTagView;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.basebean.resp.RespPos;
import com.dorlenia.common.base.ui.BaseUIActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @Description :编辑图片
 */
@Route(path = "/edit/EditPictureActivity")
public class EditPictureActivity extends BaseUIActivity<EditActivityEidtPictureBinding> {
    @Autowired(name = "key_edit_picture_list")
    public List<LocalMedia> mediaList;
    @Autowired(name = "key_edit_picture_position")
    public int position;
    @Autowired(name = "key_edit_picture_stamp_position")
    public ArrayMap<String, ArrayList<RespPos>> stampPositions;
    @Autowired(name = "key_edit_picture_from_edit")
    public int fromEdit; //0:图片编辑 非0:动态编辑


    public BannerPreviewAdapter pictureAdapter;
    /**
     * Item of the page now shown; every edit handler reads and changes this object, and the change
     * is then written back into mediaList at the current position.
     */
    public LocalMedia media;
    public int screenWidth;
    /**
     * Screen width divided by the current picture's pixel width; it maps stored stamp coordinates
     * from image pixels to screen pixels. It is recomputed on page change and after a crop changes
     * the width.
     */
    public double scale;
    /**
     * One full-size params object is shared by every tag view added to the overlay.
     */
    public FrameLayout.LayoutParams layoutParams;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public EditActivityEidtPictureBinding createContentBinding() {
        return EditActivityEidtPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarBackIcon(ResourceUtils.getDrawable(R.drawable.bt_back_dark));
        getToolbar().setBackgroundColor(ResourceUtils.getColor(R.color.c65));
        // Both branches finish the screen. Mode 0 hands the list and the stamp map back as JSON
        // through setResult; any other mode opens the dynamic editor with the list instead and
        // sets no result.
        setToolbarRightText(ResourceUtils.getString(R.string.common_next), ResourceUtils.getColor(R.color.c10), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //图片编辑  动态编辑
                if (fromEdit==0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_edit_picture_data", JsonUtils.toJson(mediaList));
                    bundle.putString("key_edit_picture_stamp_position", JsonUtils.toJson(stampPositions));
                    setResult(RESULT_OK, new Intent().putExtras(bundle));
                }else {
                    ARouter.getInstance().build("/edit/EditDynamicActivity").withObject("key_edit_picture_list", mediaList).navigation();
                }
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills in missing dimensions before initData divides the screen width by the picture
        // width to get the scale.
        if (CollectionUtils.isNotEmpty(this.mediaList)) {
            for (LocalMedia media : this.mediaList) {
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    readImageSize(media);
                }
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void initData() {
        super.initData();
        // With nothing to edit the screen closes at once. The return also stops the media and
        // scale setup below, which would fail on an empty list.
        if (mediaList == null || mediaList.size() == 0) {
            finish();
            return;
        }
        if (CollectionUtils.isNotEmpty(mediaList)) {
            // position must be a valid index into mediaList; the title shows it one-based, for
            // example index 2 of 5 reads "3/5".
            media = mediaList.get(position);
            setTitleSubject(String.format("%s/%s", position+1, mediaList.size()));
        }
        screenWidth = DeviceUtils2.getScreenWidth();
        // Worked example: a 1080 px screen and a 2160 px wide picture give a scale of 0.5, so a
        // stamp stored at x = 400 is drawn at x = 200.
        scale = (double) screenWidth / (double) media.getWidth();
        // A missing map is replaced by an empty one so the stamp result handler can always put
        // into it.
        if (stampPositions == null) {
            stampPositions = new ArrayMap<>();
        } else {
            try {
                for (Map.Entry<String, ArrayList<RespPos>> entry : stampPositions.entrySet()) {
                    String key = entry.getKey();
                    ArrayList<RespPos> pos = entry.getValue();
                    if (CollectionUtils.isNotEmpty(pos)) {
                        // Only the stamps stored under the first shown picture's path are drawn;
                        // the rest wait until their page is selected.
                        if (TextUtils.equals(key, getMediaPath(media))) {
                            for (RespPos respPos : pos)
                                addStampView(respPos);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        pictureAdapter = new BannerPreviewAdapter(mediaList);
        binding.bEditPicture.setAdapter(pictureAdapter, false);
        if (position!=0){
            binding.bEditPicture.setCurrentItem(position,false);
        }
        // Publishes this instance through the static holder; onDestroy clears it again.
        ActivityHolder.activity = EditPictureActivity.this;

    }

    public static class ActivityHolder {
        public static EditPictureActivity activity;
    }

    @Override
    public void initListener() {
        super.initListener();

        // Each tool button takes only the first click in any one-second window. The crop path is
        // chosen by type. For a GIF, the bitmap now displayed is saved to a file and that file is
        // cropped as a JPEG. Its location is kept in cropSourceUri so the crop result can point
        // the picture at it. Otherwise the original path is cropped, along with the filter output
        // when a filter is active.
        RxView.clicks(binding.tvPictureCrop).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (pictureAdapter != null && pictureAdapter.getViewHolder() != null && pictureAdapter.getViewHolder().imageView != null) {
                    if (ImageUtil.isGifImageWithMime(getEditablePath(media))) {
                        Bitmap bitmap = ((BitmapDrawable) pictureAdapter.getViewHolder().imageView.getDrawable()).getBitmap();
                        cropSourceUri = BitmapSaveUtils.saveBitmap(activity, bitmap).toString();
                        startCrop(cropSourceUri, "", "image/jpg", media.getRatioId());
                    } else {
                        if (hasFilter(media)) {
                            startCrop(media.getPath(), media.getFilterPath(), media.getMimeType(), media.getRatioId());
                        } else {
                            startCrop(media.getPath(), "", media.getMimeType(), media.getRatioId());
                        }
                    }
                }
            }
        });

        RxView.clicks(binding.tvPictureFilter).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The editors receive a LocalMediaEntity copy, not the LocalMedia itself; results
                // come back in onActivityResult under request code 1006 for the filter editor and
                // 1004 for the stamp editor.
                LocalMediaEntity mediaEntity = toMediaEntity(media);
                ARouter.getInstance().build("/edit/FilterPictureActivity")
                        .withObject("key_edit_picture_data", mediaEntity)
                        .withBoolean("key_filter_picture_show", hasFilter(media))
                        .navigation(activity, 1006);
            }
        });

        RxView.clicks(binding.tvPictureStamp).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                LocalMediaEntity mediaEntity = toMediaEntity(media);
                if (CollectionUtils.isMapNotEmpty(stampPositions)) {
                    if (stampPositions.containsKey(getMediaPath(media))) {
                        // Existing tags for this picture are passed along so the stamp editor
                        // opens with them already in place.
                        List<RespPos> positions = stampPositions.get(getMediaPath(media));
                        if (CollectionUtils.isNotEmpty(positions)) {
                            mediaEntity.setTagList(positions);
                        }
                    }
                }
                ARouter.getInstance().build("/edit/StampPictureActivity")
                        .withObject("key_edit_picture_data", mediaEntity).navigation(activity,
                        1004);
            }
        });

        binding.bEditPicture.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The outer field is written explicitly because the parameter shadows it. The
                // media and scale fields must be updated before the stamps are re-added, since the
                // posted drawing code reads both fields when it runs.
                EditPictureActivity.this.position = position;
                media = mediaList.get(position);
                scale = (double) screenWidth / (double) media.getWidth();
                setTitleSubject(String.format("%s/%s", position+1, mediaList.size()));
                // The overlay holds only the current page's tags, so the previous page's views are
                // removed before the new page's stamps are drawn.
                if (binding.flEditLayout.getChildCount() != 0) {
                    binding.flEditLayout.removeAllViews();
                }
                if (CollectionUtils.isMapNotEmpty(stampPositions)) {
                    if (stampPositions.containsKey(getMediaPath(media))) {
                        List<RespPos> positions = stampPositions.get(getMediaPath(media));
                        if (CollectionUtils.isNotEmpty(positions)) {
                            for (RespPos respPos : positions)
                                addStampView(respPos);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void addStampView(RespPos pos) {
        // The work is posted so that it runs after layout, when the overlay's height is measured.
        // The runnable reads scale and media at that moment, not when it is posted.
        binding.flEditLayout.post(new Runnable() {
            @Override
            public void run() {
                double left = pos.getX() * scale;
                double top = pos.getY() * scale;
                int mediaHeight = media.getHeight();
                int flHeight = binding.flEditLayout.getHeight();

                // 按图片在布局中的垂直居中偏移修正标签位置
                if (mediaHeight * scale <= flHeight) {
                    double v = flHeight - (mediaHeight * scale);
                    top += v / 2;
                } else if (mediaHeight * scale > flHeight) {
                    double v = mediaHeight * scale - flHeight;
                    top -= v / 2;
                }
                ImageTagView tagView = new ImageTagView(activity);
                // The stamp's type string "1" is passed as a boolean flag, and any other value
                // passes false.
                tagView.addView(pos.getContent(), (float) left, (float) top, pos.getLine_type(), TextUtils.equals(pos.getType(), "1"));
                tagView.setLayoutParams(layoutParams);
                binding.flEditLayout.addView(tagView, layoutParams);

            }
        });
    }

    /**
     * MediaEntity 数据转换
     */
    public final LocalMediaEntity toMediaEntity(LocalMedia media) {
        // A null picture yields an empty entity, not null, so the editor launchers never pass
        // null.
        if (media == null) {
            return new LocalMediaEntity();
        }
        LocalMediaEntity mediaEntity = new LocalMediaEntity();
        mediaEntity.setMimeType(media.getMimeType());
        mediaEntity.setCompressed(media.isCompressed());
        mediaEntity.setCut(media.isCut());
        mediaEntity.setRealPath(media.getRealPath());
        mediaEntity.setPath(media.getPath());
        mediaEntity.setCutPath(media.getCutPath());
        mediaEntity.setAndroidQToPath(media.getAndroidQToPath());
        mediaEntity.setWidth(media.getWidth());
        mediaEntity.setHeight(media.getHeight());
        mediaEntity.setFilterName(media.getFilterName());
        mediaEntity.setFilterPath(media.getFilterPath());
        mediaEntity.setFilterCutPath(media.getFilterCutPath());
        return mediaEntity;
    }

    /**
     * The width and height are read straight into the picture, in place, from the file at its real
     * path.
     */
    public final void readImageSize(LocalMedia media) {
        if (media == null) {
            return;
        }

        //读取图片信息
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the image header for its size without allocating the pixel
        // data.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(media.getRealPath(), options);
        media.setWidth(options.outWidth);
        media.setHeight(options.outHeight);
    }

    /**
     * Picks the file that reflects the latest edit. A crop that was not compressed gives the cut
     * path. Any compression wins over a crop, so cut plus compressed gives the compress path. An
     * untouched picture uses its path, or its real path when the path is a file or content URI.
     */
    public final String getEditablePath(LocalMedia media) {
        String path;
        if (media.isCut() && !media.isCompressed()) {
            //裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            //原图
            path = media.getPath();
            if (path.startsWith("file://") || path.startsWith("content://")) { //URI 形式时取真实路径
                path = media.getRealPath();
            }
        }
        return path;
    }

    /**
     * 获取媒体源
     */
    public final String getMediaPath(LocalMedia media) {
        // The plain path is the key of the stamp map, so the lookup, the stamp editor and the
        // stamp result all use this one value.
        String path;
        path = media.getPath();
        return path;
    }

    /**
     * 判断是否有滤镜
     */
    public final boolean hasFilter(LocalMedia media) {
        // True only when a filter name is set, is not the localized "original image" name, and at
        // least one filter output file exists, whether full or cropped.
        if (!TextUtils.isEmpty(media.getFilterName()) &&
                !TextUtils.equals(ResourceUtils.getString(R.string.original_image), media.getFilterName()) &&
                (!TextUtils.isEmpty(media.getFilterPath()) || !TextUtils.isEmpty(media.getFilterCutPath()))) {
            return true;
        }
        return false;
    }

    public void startCrop(final String path, final String filterPath, final String mimeType, final int ratioId) {
        // Returns quietly on a rapid repeat click, and warns then returns on an empty path, so no
        // crop screen opens in either case.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, getString(com.luck.picture.lib.R.string.picture_not_crop_data), Toast.LENGTH_LONG).show();
            return;
        }
        // With a cache engine configured, the cached copy's path is resolved on an IO thread and
        // the crop screen opens from the success callback. Without one, null is passed in its
        // place.
        if (PictureSelectionConfig.cacheResourcesEngine != null) {
            PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() {
                    return PictureSelectionConfig.cacheResourcesEngine.onCachePath(getContext(), path);
                }

                @Override
                public void onSuccess(String result) {
                    CropPictureActivity.start(activity, path, result, filterPath, mimeType, ratioId);
                }
            });
        } else {
            CropPictureActivity.start(activity, path, null, filterPath, mimeType, ratioId);
        }
    }

    /**
     * Saved GIF frame location, written by the crop button and read by singleCropHandleResult to
     * replace the picture's path.
     */
    public String cropSourceUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the state untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return;

            switch (requestCode) {
                case 1005: //裁剪
                    singleCropHandleResult(data);
                    break;
                case 1006: //滤镜
                    LocalMediaEntity mediaEntity = (LocalMediaEntity) data.getSerializableExtra("key_edit_picture_data");
                    if (mediaEntity != null) {
                        String filterPath = mediaEntity.getFilterPath();
                        // An empty filter path means the user went back to the original, so both
                        // the filter name and the filter path are cleared. This makes hasFilter
                        // false again.
                        if (!TextUtils.isEmpty(filterPath)) {
                            media.setFilterName(mediaEntity.getFilterName());
                            media.setFilterPath(filterPath);
                        } else {
                            media.setFilterName("");
                            media.setFilterPath("");
                        }
                        mediaList.set(position, media);
                        if (pictureAdapter != null && pictureAdapter.getViewHolder() != null && pictureAdapter.getViewHolder().imageView != null) {
                            // The page on screen is reloaded at once with the filtered file, or
                            // with the editable path when no filter is applied.
                            ImageLoaderHelper.loadImage(TextUtils.isEmpty(media.getFilterPath()) ? getEditablePath(media) : media.getFilterPath(), pictureAdapter.getViewHolder().imageView, null, true, false);
                        }
                    }
                    break;
                case 1004: //贴纸
                    // The key is taken before anything changes, and the old tags for it are
                    // dropped from the view and from the map. The returned list then fully
                    // replaces them, and an empty list leaves the picture with no stamps.
                    String stampKey = getMediaPath(media);
                    if (binding.flEditLayout != null) {
                        if (binding.flEditLayout.getChildCount() != 0) {
                            binding.flEditLayout.removeAllViews();
                        }
                        if (CollectionUtils.isMapNotEmpty(stampPositions)) {
                            stampPositions.remove(stampKey);
                        }
                    }
                    try {
                        ArrayList<RespPos> serializableList = data.getParcelableArrayListExtra("key_edit_picture_stamp_position");
                        if (CollectionUtils.isNotEmpty(serializableList)) {
                            // stampPositions was made non-null in initData, so this put cannot
                            // fail on a missing map.
                            stampPositions.put(stampKey, serializableList);
                            for (RespPos respPos : serializableList)
                                addStampView(respPos);
                        } else {
                            if (CollectionUtils.isMapNotEmpty(this.stampPositions)) {
                                this.stampPositions.remove(stampKey);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityHolder.activity = null;
    }

    /**
     * 裁剪后处理数据
     */
    public final void singleCropHandleResult(Intent data) {
        if (data != null && data.getExtras() != null) {
            // Nothing changes unless the crop screen returned an output URI.
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null) {
                return;
            }
            final String cutPath = resultUri.getPath();
            if (ImageUtil.isGifImageWithMime(getEditablePath(media))) {
                // A GIF was cropped from its saved still frame, so the picture's path now points
                // to that frame, which is also the stamp map key.
                media.setPath(cropSourceUri);
            }
            if (hasFilter(media)) {
                Uri cutFilterUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.FilterOutputUri");
                if (cutFilterUri != null) {
                    media.setFilterCutPath(cutFilterUri.getPath());
                }
            }
            // The new size comes from the crop result and the scale is recomputed from it. For
            // example, a crop to 540 px width on a 1080 px screen gives a scale of 2.0.
            media.setWidth(data.getExtras().getInt("com.yalantis.ucrop.ImageWidth"));
            media.setHeight(data.getExtras().getInt("com.yalantis.ucrop.ImageHeight"));
            scale = (double) screenWidth / (double) media.getWidth();
            media.setRatioId(data.getExtras().getInt("com.yalantis.ucrop.CropAspectRatio"));
            media.setCut(true);
            // The crop output is stored as both the compress path and the cut path. With cut now
            // true, getEditablePath returns the crop output whether or not the picture is marked
            // compressed.
            media.setCompressPath(cutPath);
            media.setCutPath(cutPath);
            mediaList.set(position, media);
            // Only the current page is refreshed, with an "Update" payload, not the whole adapter.
            pictureAdapter.notifyItemChanged(position,"Update");
        }
    }
}
