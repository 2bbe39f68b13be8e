/*
 * Shows the gallery's pictures in a grid, optionally behind a camera cell, and returns the chosen
 * file paths to the caller. onCreate reads the extras, builds the adapter and then loads the
 * pictures. Grid taps go either to openCamera or to toggle, and both end in finishWithResult,
 * which hands the shared selected list back with RESULT_OK. The adapter reads the images and
 * selected lists on every redraw, so each change to the selection is followed by
 * notifyDataSetChanged and updateCommit. In single mode the first tapped picture ends the screen
 * at once.
 */
package cn.talletia.bbs.ui.view.multi_image_selector;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.talletia.bbs.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks pictures from the gallery, or takes one with the camera. Extras: "show_camera" (a camera
 * cell first), "max_select_count", "select_count_mode" (0 one picture, 1 several). The chosen
 * paths come back with RESULT_OK in the "select_result" string list.
 */
public class MultiImageSelectorActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_RESULT = "select_result";
    /**
     * Request code checked in onActivityResult to tell the camera's reply apart from any other
     * result.
     */
    private static final int REQUEST_CAMERA = 100;

    /**
     * Gallery paths in grid order, without the camera cell; grid position p maps to index p - 1
     * when the camera cell is shown.
     */
    private final ArrayList<String> images = new ArrayList<String>();
    /**
     * Chosen paths in tap order; this same list is handed back as the result.
     */
    private final ArrayList<String> selected = new ArrayList<String>();
    private boolean showCamera;
    private int maxCount;
    private boolean multiMode;
    /**
     * Target file of the running capture, kept so onActivityResult knows which file the camera
     * wrote.
     */
    private File cameraFile;
    private TextView commitText;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        showCamera = getIntent().getBooleanExtra("show_camera", true);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        // Any mode value other than 1 means single-picture mode.
        multiMode = getIntent().getIntExtra("select_count_mode", 1) == 1;
        findViewById(R.id.selector_iv_back).setOnClickListener(this);
        commitText = (TextView) findViewById(R.id.selector_tv_commit);
        commitText.setOnClickListener(this);
        // The done button is only shown in multi mode, since single mode finishes on the first
        // tap.
        commitText.setVisibility(multiMode ? View.VISIBLE : View.GONE);
        GridView grid = (GridView) findViewById(R.id.selector_gv_images);
        // The adapter must exist before loadImages, which notifies it once the list is filled.
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    openCamera();
                } else {
                    // Shift past the camera cell: with the camera shown, tapping position 3
                    // selects images[2].
                    toggle(images.get(position - (showCamera ? 1 : 0)));
                }
            }
        });
        loadImages();
        updateCommit();
    }

    /** Every picture of the gallery, newest first. */
    private void loadImages() {
        // The projection has one column, so getString(0) below reads the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path or a deleted file are dropped, so every grid cell points at an
                // existing file.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(String path) {
        if (!multiMode) {
            selected.add(path);
            finishWithResult();
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateCommit();
    }

    private void updateCommit() {
        commitText.setText("完成(" + selected.size() + "/" + maxCount + ")");
        // Finishing with nothing chosen is blocked by disabling the button.
        commitText.setEnabled(!selected.isEmpty());
    }

    private void openCamera() {
        // Taking a photo adds one more path, so it is refused once the limit is already reached.
        if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The time in the name gives each capture its own file in the app's external cache.
        cameraFile = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is added to whatever was already picked and the screen closes right away; a
        // cancelled capture leaves everything as it was.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null) {
            selected.add(cameraFile.getAbsolutePath());
            finishWithResult();
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.selector_iv_back) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish();
        } else if (v.getId() == R.id.selector_tv_commit) {
            finishWithResult();
        }
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera when it is shown.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(MultiImageSelectorActivity.this, R.layout.item_selector_image, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.selector_item_iv_image);
            ImageView checkView = (ImageView) convertView.findViewById(R.id.selector_item_iv_check);
            // Recycled views are reset on each call: the camera cell hides the check mark, and
            // picture cells set it again from multiMode and the selection.
            if (showCamera && position == 0) {
                imageView.setImageResource(R.mipmap.selector_camera);
                checkView.setVisibility(View.GONE);
                return convertView;
            }
            String path = images.get(position - (showCamera ? 1 : 0));
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).into(imageView);
            checkView.setVisibility(multiMode ? View.VISIBLE : View.GONE);
            checkView.setImageResource(selected.contains(path) ? R.mipmap.content_but_gouxuan_hig
                    : R.mipmap.content_but_gouxuan_default);
            return convertView;
        }
    }
}
