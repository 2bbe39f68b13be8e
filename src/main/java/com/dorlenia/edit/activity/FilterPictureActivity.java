/*
 * Shows one picture, passed in as a LocalMediaEntity, on a screen with a horizontal filter list, a
 * filter slider and an original-image preview. initView injects the intent extras and sets up the
 * list; initData then loads the picture into ivDefaultPicture, finishing at once if no media
 * arrived. Tapping the picture returns the media to the caller with its filter reset to the
 * original image. Holding the original label shows the picture only while pressed.
 */
package com.dorlenia.edit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.edit.R;
import com.norberex.edit.databinding.EditFragmentFilterPictureBinding;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.edit.adapter.FilterAdapter;

import io.reactivex.functions.Consumer;
import log.Logger2;
import resource.ResourceUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 后期编辑（滤镜）页
 */
@Route(path = "/edit/FilterPictureActivity")
public class FilterPictureActivity extends BaseUIActivity<EditFragmentFilterPictureBinding> {

    public FilterAdapter filterAdapter;
    @Autowired(name = "key_edit_picture_data")
    public LocalMediaEntity localMedia;
    @Autowired(name = "key_filter_picture_show")
    public boolean filterPictureShow;

    @Override
    public EditFragmentFilterPictureBinding createContentBinding() {
        return  EditFragmentFilterPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        super.initData();
        // No media means nothing to show or return, so the screen closes; this relies on the
        // injection in initView having run first.
        if (localMedia == null) {
            finish();
            return;
        }
        String newPath;
        if (isCutPicture()) {
            newPath = localMedia.getCutPath();
        } else {
            newPath = localMedia.getPath();
            if (newPath.startsWith("content://") || newPath.startsWith("file://")) {
                newPath = localMedia.getRealPath();
            }
        }

        Bitmap bitmap;
        // Either side above 4000 pixels takes the subsampled decode, so 4001 x 3000 is reduced
        // while 4000 x 4000 is decoded at full size.
        if (localMedia.getWidth() > 4000 || localMedia.getHeight() > 4000) {
            bitmap = decodeScaledBitmap(newPath);
        } else {
            bitmap = BitmapFactory.decodeFile(newPath);
        }
        binding.ivDefaultPicture.setImageBitmap(bitmap);
    }

    /**
     * Decodes the file with a sample size of 3 to cut memory use. It then stores the decoded
     * bitmap's width and height back into localMedia, so its dimensions match what is shown and
     * returned.
     */
    public final Bitmap decodeScaledBitmap(String newPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 3;
        Bitmap bitmap = BitmapFactory.decodeFile(newPath, options);
        Logger2.log("linhd", "width=" + options.outWidth);
        Logger2.log("linhd", "height=" + options.outHeight);
        localMedia.setWidth(options.outWidth);
        localMedia.setHeight(options.outHeight);
        return bitmap;
    }

    @Override
    public void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        binding.rvFilterList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        binding.rvFilterList.setAdapter(filterAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // 原图保持
        RxView.clicks(binding.ivDefaultPicture)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps are throttled to one per second and tied to the lifecycle. Each
                        // accepted tap clears both filter paths, names the filter as the original
                        // image and returns the media with RESULT_OK, so the caller sees an
                        // unfiltered picture.
                        localMedia.setFilterName(ResourceUtils.getString(R.string.original_image));
                        localMedia.setFilterPath("");
                        localMedia.setFilterCutPath("");
                        setResult(RESULT_OK, new Intent().putExtra("key_edit_picture_data", localMedia));
                        onResultSet();
                    }
                });
        // 滤镜调节
        binding.sbFilterBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // 原图预览
        binding.tvFilterOriginal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN shows the picture and UP hides it, so it is visible only while the finger
                // is held. Returning true consumes DOWN, which is what lets the later UP reach
                // this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.ivDefaultPicture.setVisibility(View.VISIBLE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.ivDefaultPicture.setVisibility(View.INVISIBLE);
                }
                return true;
            }
        });
    }


    /**
     * 判断图片是否裁剪过
     */
    public final boolean isCutPicture() {
        return localMedia.isCut();
    }


    public final void onResultSet() {
    }

    public final void onExitCleanup() {
    }

    @Override
    public void onBackPressed() {
        // The exit hook runs before the default back handling finishes the activity.
        onExitCleanup();
        super.onBackPressed();
    }
}
