/*
 * Shows a two-button prompt for installing a downloaded APK. The right button reads the saved path
 * from DataSaveUtils under "key_apk_save_path", posts a Holder event with 145, then either
 * launches the system installer through installApk or shows a toast, and finishes in both cases.
 * The left button posts the same event and finishes without installing.
 */
package com.dorlenia.login.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.login.R;
import com.dorlenia.login.databinding.LoginActivityLayoutInstallBinding;

import io.reactivex.functions.Consumer;
import holder.Holder;
import resource.ResourceUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

@Route(path = "/login/InstallApkActivity")
public class InstallApkActivity extends BaseUIActivity<LoginActivityLayoutInstallBinding> {

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public LoginActivityLayoutInstallBinding createContentBinding() {
        return LoginActivityLayoutInstallBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Clicks are throttled to one per two seconds. The 145 event is posted before the path
        // check, so it goes out whether or not a path was saved.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnTwoOptionRight).
                throttleFirst(2, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String pathApk = DataSaveUtils.getInstance().getStringOrDefault("key_apk_save_path", "");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(145));
                        if (TextUtils.isEmpty(pathApk)) {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.get_apk_url_fail));
                            finish();
                            return;
                        }
                        installApk(pathApk);
                        finish();
                    }
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnTwoOptionLeft).
                throttleFirst(2, TimeUnit.SECONDS).
                as(this.bindLifecycle()).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(145));
                        finish();
                    }
                });

    }

    /**
     * 安装apk
     *
     * @param urlString apk 文件路径
     */
    public final void installApk(String urlString) {
        // Checks the path again, so a direct call with an empty string only shows the toast.
        if (TextUtils.isEmpty(urlString)) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.get_apk_url_fail));
            return;
        }
        File file = new File(urlString);
        try {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // From Android 7.0 (API 24) a file Uri may not be shared with another app, so the file
            // is exposed through a FileProvider whose authority is the package name plus
            // ".fileprovider", with read permission granted to the installer. Older versions pass
            // the plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(
                        activity,
                        com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider",
                        file
                );
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
