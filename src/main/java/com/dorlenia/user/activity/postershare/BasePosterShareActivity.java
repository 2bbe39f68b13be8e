/*
 * Hosts a poster inside a share screen and offers copy, save-to-gallery and share actions for it.
 * initView adds the subclass's poster view to the poster container, creates the share presenter
 * and handler, and sets each button's visibility and label from overridable hooks. initListener
 * then wires the buttons. Share buttons check that the target app is installed, record an
 * analytics click and call the share methods of IBasePosterShareView, which subclasses implement.
 * Saving requests a storage permission and renders the poster container to a bitmap. It writes the
 * bitmap through MediaStore on Android Q and later, or to a file under DCIM on earlier versions,
 * with the save button's clickable flag held off during the write.
 */
package com.dorlenia.user.activity.postershare;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.CharFilterUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.preview.ImagePreview;
import com.norberex.reuse.share.presenter.SharePresenter;
import com.norberex.thirdlibs.login.ThirdLoginUtil;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyActivityBasePosterShareBinding;

import app.support.AnalyticsTracker;

import app.handler.SafeHandler;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import log.Logger2;
import app.mvp.LifecyclePresenter;
import resource.ResourceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Subclasses must implement the view interface's copy text and share methods because the listeners
 * below call them directly on this activity.
 */
public abstract class BasePosterShareActivity<V extends IBasePosterShareView, P extends LifecyclePresenter<V>> extends
        BaseBindingActivity<MyActivityBasePosterShareBinding, V, P> implements IBasePosterShareView, SafeHandler.MessageListener {

    /**
     * Created in initView, so it is null before that call.
     */
    public SharePresenter sharePresenter;
    /**
     * Created in initView with this activity as its MessageListener, so messages it delivers
     * arrive in onMessage; onDestroy clears anything still queued.
     */
    public SafeHandler shareHandler;

    @Override
    public MyActivityBasePosterShareBinding createContentBinding() {
        return MyActivityBasePosterShareBinding.inflate(getLayoutInflater());
    }

    /**
     * Called once from initView; the returned view becomes the content of binding.poster, which
     * captureView renders when saving.
     */
    public abstract View createPosterView();


    @Override
    public void initView() {
        super.initView();
        // Injects route parameters before createPosterView and the visibility and label hooks run,
        // so those can depend on injected fields.
        ARouter.getInstance().inject(this);
        setToolbarVisibility(View.GONE);

        // The poster has to be in binding.poster before any save, since captureView draws that
        // container at its laid-out size.
        binding.poster.addView(createPosterView());
        sharePresenter = new SharePresenter(activity);

        shareHandler = new SafeHandler(this, this);
        // Hooks are read only here, once, so overriding them to return different values later has
        // no effect on the buttons.
        binding.tvShareCopy.setVisibility(isCopyHidden() ? View.GONE : View.VISIBLE);
        binding.tvShareCopy.setText(getCopyContent());
        binding.tvShareSave.setVisibility(isSaveHidden() ? View.GONE : View.VISIBLE);
        binding.tvShareSave.setText(getShareTitle());
        // The QQ button is always hidden, unlike the other three share buttons, which follow
        // isShareHidden.
        binding.tvShareQq.setVisibility(View.GONE);
        binding.tvShareFriend.setVisibility(isShareHidden() ? View.GONE : View.VISIBLE);
        binding.tvShareWeibo.setVisibility(isShareHidden() ? View.GONE : View.VISIBLE);
        binding.tvShareWeixin.setVisibility(isShareHidden() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvShareSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePoster();
            }
        });
        binding.tvShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share listener returns with a toast when the target app is missing, so
                // analytics are recorded only for attempts that reach the share method.
                if (!ThirdLoginUtil.getTencent(activity).isQQInstalled(activity)) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_qq));
                    return;
                }
                // Tracking codes differ per button: 1 for the Wechat button, 2 for QQ, 3 for Weibo
                // and 4 for Moments.
                AnalyticsTracker.getInstance().trackShareClick(2);
                shareToQq();
            }
        });
        binding.tvShareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ThirdLoginUtil.getIwbapi(activity).isWBAppInstalled()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_weibo));
                    return;
                }
                AnalyticsTracker.getInstance().trackShareClick(3);
                shareToWeibo();
            }
        });
        binding.tvShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ThirdLoginUtil.getWxApi(activity).isWXAppInstalled()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_wechat));
                    return;
                }
                AnalyticsTracker.getInstance().trackShareClick(1);
                shareToWechat();
            }
        });
        binding.tvShareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moments sharing uses the same install check as the Wechat button.
                if (!ThirdLoginUtil.getWxApi(activity).isWXAppInstalled()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_wechat));
                    return;
                }
                AnalyticsTracker.getInstance().trackShareClick(4);
                shareToWechatMoments();
            }
        });
        binding.tvShareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the subclass's getCopyText, not the getCopyContent label shown on the
                // button.
                cmb.setText(getCopyText());
                ToastUtils.showShort(ResourceUtils.getString(R.string.copy_success));
            }
        });
    }

    public String getCopyContent() {
        return ResourceUtils.getString(R.string.copy_content);
    }

    /**
     * Used as the label of the save button.
     */
    public String getShareTitle() {
        return ResourceUtils.getString(R.string.share_poster);
    }

    /**
     * Returning true from an override hides the matching button.
     */
    public boolean isCopyHidden() {
        return false;
    }

    public boolean isSaveHidden() {
        return false;
    }

    /**
     * One flag controls the Weibo, Wechat and Moments buttons together.
     */
    public boolean isShareHidden() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing all callbacks and messages keeps onMessage from running after the activity is
        // destroyed.
        if (shareHandler != null) {
            shareHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 保存并刷新至相册
     */
    public boolean saveBitmapToFile(Bitmap bitmap, String fileName) {
        // Two device brands get DCIM/Camera and all others the DCIM root; fileName is used as is,
        // so "42" on other brands becomes <external storage>/DCIM/42 with no extension.
        String path;
        if (TextUtils.equals(Build.BRAND, "xiaomi")) {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else if (Build.BRAND.equalsIgnoreCase("Huawei")) {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        File file = new File(path);
        // A file already at that path is deleted first, so each save replaces it.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // JPEG at quality 90; the file is registered with MediaStore.Images.Media.insertImage
            // only when compression reports success.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            new StringBuilder().append("FileNotFoundException:").append(e.getMessage().toString());
            e.printStackTrace();
            ToastUtils.showShort(ResourceUtils.getString(R.string.save_error));
            return false;
        } catch (Exception e) {
            new StringBuilder().append("IOException:").append(e.getMessage());
            e.printStackTrace();
            ToastUtils.showShort(ResourceUtils.getString(R.string.save_error));
            return false;
        }

        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        // Reached whenever the write block ends without an exception, even if compress returned
        // false.
        ToastUtils.showShort(ResourceUtils.getString(R.string.save_success_tips));
        return true;
    }

    /**
     * Reports success or failure only by toast, and both outcomes make the save button clickable
     * again after savePoster disabled it.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final void saveBitmapToGallery(String name, Bitmap bitmap) {
        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();
        // For name "42" the display name and description are "Screenshot_42.png" and the relative
        // path is "Pictures/<folder name>/".
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, String.format("Screenshot_%s.png", name));
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, String.format("Screenshot_%s.png", name));
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, String.format("%s/%s/", Environment.DIRECTORY_PICTURES,
                ImagePreview.getInstance().getFolderName()));
        // The inserted row's URI string is passed through CharFilterUtils.filterString before
        // being parsed back into a Uri.
        Uri uri = Uri.parse(CharFilterUtils.filterString(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values).toString()));
        try {
            try (OutputStream os = resolver.openOutputStream(uri)) {
                // PNG at quality 100; a false return becomes an IOException so the catch below
                // deletes the inserted row.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    throw new IOException("Failed to compress");
                }
            }

            values.clear();
            // After the bytes are written, IS_PENDING is cleared and DATE_EXPIRES nulled so the
            // entry shows in the gallery.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
            binding.tvShareSave.setClickable(true);
            ToastUtils.showShort(ResourceUtils.getString(R.string.save_success) +
                    String.format("%s/%s/", Environment.DIRECTORY_PICTURES,
                            ImagePreview.getInstance().getFolderName()));
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            binding.tvShareSave.setClickable(true);
            ToastUtils.showShort(ResourceUtils.getString(R.string.save_error));
        }
    }


    /**
     * On Android 13+ this asks for READ_MEDIA_IMAGES, otherwise WRITE_EXTERNAL_STORAGE. On grant,
     * the save button is disabled, the poster is captured, and it is saved under the stored
     * user_id, or "Norberex!" if none is stored. Q and later use MediaStore; earlier versions write a
     * file. A denial shows a toast.
     */
    public void savePoster() {
        // The permission library's logging follows the app logger's enabled state.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(!Logger2.isDisabled());
        // The two branches differ in the permission requested and in where the save button is
        // re-enabled; on Android 13 and later the inner Q check is always true, so that branch
        // always goes through saveBitmapToGallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            addDisposable(rxPermissions
                    .request(Manifest.permission.READ_MEDIA_IMAGES)
                    .as(bindLifecycle())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // Disabling the save button blocks repeat taps while the capture
                                // and write run.
                                binding.tvShareSave.setClickable(false);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    saveBitmapToGallery(DataSaveUtils.getInstance().getStringOrDefault("user_id", "Norberex!"),
                                            captureView(binding.poster));
                                } else {
                                    saveBitmapToFile(captureView(binding.poster), DataSaveUtils.getInstance().getStringOrDefault("user_id", "Norberex!"));
                                }
                            } else {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.get_save_permission_error));
                            }
                        }
                    }));
        } else {
            addDisposable(rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .as(bindLifecycle())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                binding.tvShareSave.setClickable(false);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    saveBitmapToGallery(DataSaveUtils.getInstance().getStringOrDefault("user_id", "Norberex!"),
                                            captureView(binding.poster));
                                } else {
                                    saveBitmapToFile(captureView(binding.poster), DataSaveUtils.getInstance().getStringOrDefault("user_id", "Norberex!"));
                                    // saveBitmapToFile never changes the button, so it is made
                                    // clickable again here after the synchronous write.
                                    binding.tvShareSave.setClickable(true);
                                }
                            } else {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.get_save_permission_error));
                            }
                        }
                    }));
        }
    }

    /**
     * Set by onMessage from pendingMessage.obj.
     */
    public String savedImagePath;
    /**
     * Read by onMessage instead of the delivered message, so it must hold a Message whose obj is a
     * String path before shareHandler delivers anything, or onMessage throws.
     */
    public Message pendingMessage;

    @Override
    public void onMessage(Message msg) {
        savedImagePath = (String) pendingMessage.obj;
        // The last path segment becomes the image title; "/sdcard/DCIM/42.jpg" gives "42.jpg".
        String[] segments = savedImagePath.split("/");
        String fileName = segments[segments.length - 1];
        try {
            MediaStore.Images.Media.insertImage(ResourceUtils.getContext().getContentResolver(), savedImagePath, fileName, null);
        } catch (FileNotFoundException e) {
            // A missing file is only logged; the button is still re-enabled and the success toast
            // still shown.
            e.printStackTrace();
        }
        binding.tvShareSave.setClickable(true);
        ToastUtils.showShort(ResourceUtils.getString(R.string.save_success_tips));
    }

    /**
     * 将view绘制为分享图片
     */
    public Bitmap captureView(View view) {
        // Uses the view's current laid-out size, so a view not yet measured has width or height 0
        // and createBitmap throws; at 4 bytes per pixel a 1080 by 1920 poster needs about 8.3 MB.
        Bitmap bmpScreenShot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpScreenShot);
        view.draw(canvas);
        return bmpScreenShot;
    }

}
