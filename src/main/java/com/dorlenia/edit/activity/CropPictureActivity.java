/*
 * Shows the picture in one crop view and, when a filtered copy is passed, that copy in a second
 * crop view that is made invisible, with both kept at the same target aspect ratio. start() packs
 * the path, filtered path and ratio id into the intent. initView() loads both views and applies
 * the ratio, and the ratio buttons call applyRatio(). The confirm button runs crop(), which saves
 * the main crop first and only then the filtered one, before handing the result back and closing.
 * Crops are written as JPEG files into a "crop" folder of the app cache.
 */
package com.dorlenia.edit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.norberex.basecore.base.BaseCoreActivity;
import com.norberex.edit.R;
import com.norberex.edit.databinding.EditFragmentCropPictureBinding;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.File;


/**
 * 裁剪图片: crops the picture (and its filtered copy, when it has one) to the chosen aspect
 * ratio. The result carries the crop as UCrop's output, the filtered crop under
 * "com.yalantis.ucrop.FilterOutputUri", the crop's size and the chosen ratio's id.
 */
public class CropPictureActivity extends BaseCoreActivity {
    /**
     * Request code the caller matches in its onActivityResult to pick up this screen's answer.
     */
    public static final int REQUEST_CROP = 1005;
    public static final String EXTRA_FILTER_OUTPUT_URI = "com.yalantis.ucrop.FilterOutputUri";

    /** Ratio ids (the index) and their width / height; 0 keeps the picture's own ratio. */
    public static final float[] RATIOS = {CropImageView.SOURCE_IMAGE_ASPECT_RATIO, 1f, 3f / 4f, 4f / 3f, 9f / 16f, 16f / 9f};

    public EditFragmentCropPictureBinding binding;
    public GestureCropImageView cropView;
    public GestureCropImageView filterCropView;
    public String filterPath;
    public int ratioId;

    /**
     * Opens the crop screen for the picture at path (or its cached copy, when there is one);
     * filterPath is its filtered copy or empty.
     */
    public static void start(Activity activity, String path, String cachePath, String filterPath, String mimeType, int ratioId) {
        // A non-empty cachePath wins over path, so the cached copy is cropped whenever one exists.
        Intent intent = new Intent(activity, CropPictureActivity.class)
                .putExtra("path", TextUtils.isEmpty(cachePath) ? path : cachePath)
                .putExtra("filterPath", filterPath)
                .putExtra("mimeType", mimeType)
                .putExtra("ratioId", ratioId);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    public void initView() {
        super.initView();
        binding = EditFragmentCropPictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cropView = binding.uCropFilterView.getCropImageView();
        // filterCropView is hidden at once but still gets every ratio change in applyRatio(), so
        // its crop frame matches the main one.
        filterCropView = binding.uCropView.getCropImageView();
        filterCropView.setVisibility(View.INVISIBLE);
        String path = getIntent().getStringExtra("path");
        filterPath = getIntent().getStringExtra("filterPath");
        ratioId = getIntent().getIntExtra("ratioId", 0);
        // A null or unreadable path makes toUri or setImageUri throw, which lands in the catch: a
        // toast, and the screen closes without a result.
        try {
            cropView.setImageUri(toUri(path), outputUri("CROP_"));
            if (!TextUtils.isEmpty(filterPath)) {
                filterCropView.setImageUri(toUri(filterPath), outputUri("FILTER_CROP_"));
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(com.luck.picture.lib.R.string.picture_not_crop_data), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        RadioButton[] buttons = {binding.rbCropDefault, binding.rbCrop11, binding.rbCrop34, binding.rbCrop43,
                binding.rbCrop916, binding.rbCrop169};
        // An id outside the six buttons falls back to 0, the picture's own ratio; for example,
        // ratioId 7 becomes 0.
        if (ratioId < 0 || ratioId >= buttons.length) {
            ratioId = 0;
        }
        buttons[ratioId].setChecked(true);
        applyRatio(ratioId);
        // Button order follows RATIOS, so button i applies RATIOS[i] and stores i as ratioId.
        for (int i = 0; i < buttons.length; i++) {
            final int id = i;
            buttons[i].setOnClickListener(v -> applyRatio(id));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        if (binding == null) {
            return;
        }
        binding.ivCropClose.setOnClickListener(v -> finish());
        binding.ivCropSure.setOnClickListener(v -> crop());
    }

    public final void applyRatio(int id) {
        ratioId = id;
        cropView.setTargetAspectRatio(RATIOS[id]);
        filterCropView.setTargetAspectRatio(RATIOS[id]);
        // The overlay needs a real ratio. For the source-ratio entry, which is not positive, it
        // takes the loaded bitmap's width over height, so 4000 by 3000 gives 1.333. With no bitmap
        // loaded yet it gets 0.
        binding.uCropView.getOverlayView().setTargetAspectRatio(RATIOS[id] > 0 ? RATIOS[id]
                : cropView.getViewBitmap() == null ? 0 : cropView.getViewBitmap().getWidth() / (float) cropView.getViewBitmap().getHeight());
    }

    /** Crops the picture, then its filtered copy, and answers with both. */
    public final void crop() {
        // The crop is saved as JPEG at quality 90. If this first crop fails, only a toast is shown
        // and the screen stays open; the filtered crop is never tried.
        cropView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                Intent data = new Intent()
                        .putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
                        .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratioId);
                if (TextUtils.isEmpty(filterPath)) {
                    answer(data);
                    return;
                }
                // This runs only after the main crop succeeded, so both results share the same
                // data intent. A failed filtered crop still answers with the main crop alone.
                filterCropView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(Uri filterUri, int x, int y, int width, int height) {
                        answer(data.putExtra(EXTRA_FILTER_OUTPUT_URI, filterUri));
                    }

                    @Override
                    public void onCropFailure(Throwable t) {
                        answer(data);
                    }
                });
            }

            @Override
            public void onCropFailure(Throwable t) {
                Toast.makeText(CropPictureActivity.this, getString(com.luck.picture.lib.R.string.picture_not_crop_data), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void answer(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The prefix keeps the main and filtered outputs apart even when both are named in the same
     * millisecond, and the timestamp keeps a later crop from overwriting an earlier one.
     */
    private Uri outputUri(String prefix) {
        File dir = new File(getCacheDir(), "crop");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, prefix + System.currentTimeMillis() + ".jpg"));
    }

    private static Uri toUri(String path) {
        return path.startsWith("content://") || path.startsWith("file://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
