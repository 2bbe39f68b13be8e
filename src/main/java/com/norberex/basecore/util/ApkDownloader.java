/*
 * Downloads an APK through a Retrofit call that returns an RxJava stream, and saves the response
 * body into the app's cache directory. downloadApk subscribes on the io scheduler. onSubscribe
 * stores the Disposable, sets the downloading flag and notifies the listener. onNext passes the
 * body to saveApkFile, which writes the file, updates progress as a percentage, records the saved
 * path and posts an EventBus event. cancel uses the Disposable stored by an earlier downloadApk
 * call, and getProgress and isDownloading read the shared fields.
 */
package com.norberex.basecore.util;

import io.reactivex.Observer;

import androidx.annotation.NonNull;

import app.http2.ApkApi;
import app.http2.ProgressInterceptor;
import app.http2.ProgressListener;
import holder.Holder;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.R;

import io.reactivex.disposables.Disposable;
import download.DownloadListener;
import resource.ResourceUtils;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import log.Logger2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApkDownloader {

	/**
	 * 单例
	 */
	public volatile static ApkDownloader instance;
	/**
	 * okhttp
	 */
	public final OkHttpClient client;
	/**
	 * retrofit
	 */
	public final Retrofit retrofit;
	/**
	 * TAG
	 */
	public final String logTag = "hc_tag";

	/**
	 * 是否下载中
	 */
	public boolean downloading;
	/**
	 * 下载进度
	 */
	public int progress;
	/**
	 * 事件订阅者
	 */
	public Disposable disposable;

	/**
	 * DOWNLOAD CALLBACK
	 */
	public DownloadListener callback;

	/**
	 * 获取单例对象
	 *
	 * @return ApkDownloader
	 */
	public static ApkDownloader getInstance() {
		// Double-checked locking: the unlocked check avoids synchronizing once the instance
		// exists, and the volatile field makes a fully constructed instance visible to other
		// threads.
		if (instance == null) {
			synchronized (ApkDownloader.class) {
				if (instance == null) {
					instance = new ApkDownloader();
				}
			}
		}
		return instance;
	}

	/**
	 * 初始化
	 */
	public ApkDownloader() {
		// The progress listener given to the interceptor is empty, so the progress field is
		// updated only by the byte counting in saveApkFile.
		client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).addInterceptor(new ProgressInterceptor(new ProgressListener() {
			@Override
			public void onProgress(String url, long bytesRead, long contentLength, boolean done) {
			}
		})).build();

		// Retrofit needs a base URL to build, and the RxJava2 call adapter lets ApkApi return the
		// observable that downloadApk subscribes to.
		retrofit = new Retrofit.Builder().client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl("http://apk-server.example/").build();
	}

	/**
	 * 停止下载
	 */
	public void cancel() {
		downloading = false;
		// Only the flag and the subscription are reset here; progress keeps its last value.
		if (!disposable.isDisposed()) {
			disposable.dispose();
		}
	}

	/**
	 * 下载apk
	 *
	 * @param url      url
	 * @param version  版本
	 * @param callback 下载回调
	 */
	public void downloadApk(final String url, final String version, DownloadListener callback) {
		// The listener is kept in a field, so a later downloadApk call replaces it, and
		// onSubscribe reads the field rather than this parameter.
		this.callback = callback;
		// Both the subscription and the observation run on the io scheduler, so the network call
		// and the file writing in onNext stay off the main thread.
		retrofit.create(ApkApi.class).download(url).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
			@Override
			public void onComplete() {
				downloading = false;
			}

			@Override
			public void onError(@NonNull Throwable e) {
				downloading = false;
				ToastUtils.showShort(ResourceUtils.getString(R.string.download_fail));
			}

			@Override
			public void onSubscribe(@NonNull Disposable d) {
				disposable = d;
				downloading = true;
				if (ApkDownloader.this.callback != null) {
					ApkDownloader.this.callback.startDownloadUpdate();
				}
			}

			@Override
			public void onNext(@NonNull ResponseBody responseBody) {
				// The version is put into the file name, so version "2.1" gives "App2.1.apk".
				saveApkFile(String.format("App%s.apk", version), responseBody);
			}
		});
	}


	public int getProgress() {
		return this.progress;
	}


	public boolean isDownloading() {
		return this.downloading;
	}

	/**
	 * 保存物理文件
	 *
	 * @param filename     文件名
	 * @param responseBody responseBody
	 */
	public void saveApkFile(String filename, ResponseBody responseBody) {
		File downloadDir = new File(ResourceUtils.getContext().getCacheDir() + "/apk/download/");
		File file = new File(ResourceUtils.getContext().getCacheDir() + "/apk/download/" + filename);
		// A name whose canonical path leads out of the download directory, such as a version
		// containing "../", is refused before anything is written.
		if (!isInsideDir(downloadDir, file)) {
			ToastUtils.showShort(ResourceUtils.getString(R.string.download_fail));
			downloading = false;
			return;
		}
		// An old file of the same name is deleted so that createNewFile below can succeed; a
		// missing directory is created instead.
		if ((file.getParentFile()).exists()) {
			if (file.exists()) {
				file.delete();
			}
		} else {
			boolean created = file.getParentFile().mkdirs();
			if (!created) {
				// The body is closed here because this early return comes before the try and its
				// finally block.
				responseBody.close();
				ToastUtils.showShort(ResourceUtils.getString(R.string.download_fail));
				downloading = false;
				return;
			}
		}
		InputStream is = responseBody.byteStream();
		OutputStream os = null;
		try {
			// When createNewFile returns false, the flag is reset and nothing is written.
			if (file.createNewFile()) {
				os = new BufferedOutputStream(new FileOutputStream(file));

				long total = 0;
				int len;
				byte[] buffer = new byte[2048];
				while ((len = is.read(buffer, 0, buffer.length)) != -1) {
					os.write(buffer, 0, len);
					total += len;
					// contentLength is checked on each pass so an unknown length (-1) or zero
					// never divides; the product is taken as long first, so 250,000 of 1,000,000
					// bytes gives 100*250000/1000000 = 25.
					if (responseBody.contentLength() > 0) {
						progress = (int) (100 * total / responseBody.contentLength());
					}
				}
				// The stored path and the posted event let other code find the finished file.
				DataSaveUtils.getInstance().put("key_apk_save_path", file.getAbsolutePath());
				EventBus.getDefault().post((new Holder<>(151)));
				Logger2.log(logTag, file.getAbsolutePath());
			} else {
				downloading = false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			downloading = false;
			// After an I/O failure the partial file is deleted, so no truncated APK remains.
			file.delete();
			ToastUtils.showShort(ResourceUtils.getString(R.string.download_fail));
		} catch (Exception e) {
			e.printStackTrace();
			downloading = false;
			Logger2.log(logTag, e.getMessage());
		} finally {
			try {
				is.close();
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static boolean isInsideDir(File dir, File file) {
		try {
			// The separator is added so that a sibling such as ".../download2/x" does not match by
			// prefix; canonical paths resolve ".." first, and any IOException counts as outside.
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

}
