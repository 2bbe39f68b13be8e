/*
 * Keeps a locally unpacked H5 bundle in step with the server. checkEditorVersion fetches the
 * published editor version and, when updates are enabled and the local copy is missing or stale,
 * downloads the zip. After the download, the old H5 directory is deleted and the archive is
 * unzipped on a new thread. The version code and md5 are saved only if unzipping succeeds. The two
 * fields carry the pending values from the check to the unzip callback, so they are set before
 * startH5Download runs.
 */
package com.dorlenia.login.presenter;

import api.ApiManager;
import app.presenter.MainPresenter2;
import h5.H5Utils;
import h5.UnzipCallback;
import app.http2.FileDownloader;
import log.Logger2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.http.HttpObserver;
import io.reactivex.schedulers.Schedulers;
import support.FileUtils;

import android.text.TextUtils;

import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.BitmapSaveUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespGetEditorVersion;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.login.contracts.MainContracts;

import org.jetbrains.annotations.NotNull;

public class MainPresenter extends BasePresenter<MainContracts.IView> implements MainPresenter2 {
    /**
     * Pending server values, held between the check and the end of unzipping. A second overlapping
     * check overwrites them.
     */
    private int versionCode;
    private String md5File;

    public void checkEditorVersion() {

        // Schedulers are set here directly: the request runs on the io scheduler and results
        // arrive on the Android main thread.
        ApiManager.getInstance().getEditorVersion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<RespGetEditorVersion>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespGetEditorVersion> response) {
                        if (response.getData() != null) {
                            if(response.getData().enableUpdate ==1){
                                /**
                                 * 本地没有h5文件 直接下载
                                 * 本地有  判断版本号
                                 */
                                boolean isExists = BitmapSaveUtils.exists(H5Utils.h5Dir);
                                RespGetEditorVersion respGetEditorVersion = response.getData();
                                Logger2.d("TAG_H5", "respGetEditorVersion =" + respGetEditorVersion.toString());
                                // This local shadows the field, which is why the assignments below
                                // go through MainPresenter.this.
                                int versionCode = DataSaveUtils.getInstance().getIntOrDefault("key_H5_version_code",0);
                                String md5_file = DataSaveUtils.getInstance().getStringOrDefault("key_h5_md5_file","");
                                Logger2.d("TAG_H5","md5_file ="+respGetEditorVersion.md5_file);

                                // With the folder present, stored version 5 and server version 6,
                                // the bundle downloads. With version 6 on both sides and equal
                                // md5, nothing happens. With the same version but a different md5,
                                // it downloads, so a republished bundle still updates.
                                if(!isExists || respGetEditorVersion.version_code>versionCode
                                    || !TextUtils.equals(md5_file,respGetEditorVersion.md5_file)
                                ){
                                    // When compareVersion of the installed version name against
                                    // android_app_version is negative, this empty branch runs. No
                                    // download happens and the stored values stay as they are.
                                    if (DeviceUtils2.compareVersion(DeviceUtils2.getAppVersionName(),respGetEditorVersion.android_app_version)<0) {

                                    } else {
                                        MainPresenter.this.versionCode = respGetEditorVersion.version_code;
                                        MainPresenter.this.md5File = respGetEditorVersion.md5_file;
                                        startH5Download(respGetEditorVersion.url);
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(BaseResponse bean) {
                        super.onFail(bean);
                    }
                });
    }

    private void startH5Download(String url) {
        downloadH5Zip(url);
    }

    private void downloadH5Zip(String url){
        // The zip is saved as "H5.zip" under "/h5/download/". Start, progress and failure are
        // ignored, so after a failed download the next check finds the same stored values.
        FileDownloader.getInstance().download(url,"H5.zip", new FileDownloader.DownloadListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinish(String filePath) throws Exception {
                // The old directory is deleted before unzipping, so files from an older bundle do
                // not mix into the new one. If unzip then fails, the old bundle is already gone.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //下载完成后删除原h5文件，再解压
                        FileUtils.delete(H5Utils.h5Dir);
                        H5Utils.unzip(filePath, new UnzipCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onFinish(boolean success) {
                                // Saving only on success means a failed unzip keeps the old
                                // version and md5 stored.
                                if (success) {
                                    DataSaveUtils.getInstance().put("key_H5_version_code",versionCode);
                                    DataSaveUtils.getInstance().put("key_h5_md5_file",md5File);
                                }
                            }
                        });
                    }
                }).start();

            }

            @Override
            public void onFail(String message) {

            }
        },"/h5/download/");


    }
}
