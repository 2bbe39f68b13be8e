/*
 * Backs the report screen. It loads the list of report reasons and submits a report form,
 * optionally after uploading images. reportWithMedia clears the shared uploadedUrls list and
 * uploads each media file. It keeps the returned http(s) URLs, and once it has one per media item,
 * joins them into "pics" and submits. With no media it submits straight away with empty pics. Each
 * outcome of a submission is toasted and passed to the view.
 */
package cn.talletia.home.content.presenter;

import androidx.annotation.NonNull;

import api.ContentRepository;

import cn.talletia.home.R;
import cn.talletia.home.content.contract.WorkReportContracts;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespReportList;
import com.dorlenia.common.response.BaseResponse;

import contracts.IWorkReportPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.support.CollectionUtils;

import resource.ResourceUtils;

import upload.UploadManager;

public class WorkReportPresenter extends BasePresenter<WorkReportContracts.IView>
    implements IWorkReportPresenter {
  /**
   * Holds the URLs from the latest upload only; reportWithMedia clears it first, so it is shared
   * state between calls.
   */
  public final List<String> uploadedUrls = new ArrayList<>();

  public void loadReportList() {
    ContentRepository.getInstance()
        .getReportList()
        .as(bindToLifecycle())
        .subscribe(
            new HttpObserver<BaseResponse<List<RespReportList>>>() {
              @Override
              public void onSuccess(
                  @NonNull BaseResponse<List<RespReportList>> response) {
                // The payload is passed on as received, even if it is null.
                getView().showReportList(response.getData());
              }
            });
  }

  /**
   * 提交举报
   *
   * @param params 收集后的UI信息
   */
  public void submitReport(HashMap<String, Object> params) {
    ContentRepository.getInstance()
        .submitReport(params)
        .as(bindToLifecycle())
        .subscribe(
            new HttpObserver<BaseResponse>() {
              @Override
              public void onSuccess(@NonNull BaseResponse baseResponse) {

                // 工具提示举报成功
                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_report_success));
                // The success toast is shown before the view is told, and the response is passed
                // along unchanged.
                getView().onReportSuccess(baseResponse);
              }

              @Override
              public void onFail(BaseResponse baseResponse) {
                super.onFail(baseResponse);
                ToastUtils.showShort(baseResponse.getMsg());
                getView().onReportFailed();
              }
            });
  }

  public final void putPicsAndSubmit(List<String> picsUrl, HashMap<String, Object> params) {
    // Joins URLs with commas and no trailing separator, so ["a","b","c"] becomes "a,b,c" and an
    // empty list becomes an empty string.
    StringBuffer picsStr = new StringBuffer();
    for (int i = 0; i < picsUrl.size(); i++) {
      if (i == 0) {
        picsStr.append(picsUrl.get(i));
      } else {
        picsStr.append(",").append(picsUrl.get(i));
      }
    }

    // The StringBuffer object itself goes into the map, since params holds Object values.
    params.put("pics", picsStr);

    submitReport(params);
  }

  /**
   * 上传图片文件，并将参数补全
   *
   * @param params      举报表单参数
   * @param medias      上传的文件列表
   */
  public void reportWithMedia(
      HashMap<String, Object> params, List<LocalMedia> medias, int platformUid) {
    // Clearing stops URLs from an earlier upload from counting toward this report's total.
    if (uploadedUrls.size() != 0) {
      uploadedUrls.clear();
    }

    if (CollectionUtils.isNotEmpty(medias)) {
      List<String> files = new ArrayList<>();
      Map<String, String> imageMap = new HashMap<>();

      for (LocalMedia media : medias) {
        // A null entry ends the whole call, so nothing is uploaded or submitted and the view gets
        // no callback.
        if (media == null) {
          return;
        }

        files.add(media.getUploadPath());
        // imageMap is keyed by upload path, so two media with the same path keep one entry, while
        // files keeps both.
        imageMap.put(media.getUploadPath(), media.getFileName());
      }

      UploadManager.getInstance()
          .uploadFiles("7", files, imageMap)
          .compose(ResponseTransformers.applySchedulers())
          .subscribe(
              new HttpObserver<List<String>>() {
                @Override
                public void onSuccess(@NonNull List<String> list) {
                  for (String p : list) {
                    // Only entries beginning with "http" are kept, which also covers "https".
                    if (p.startsWith("https") || p.startsWith("http")) {
                      uploadedUrls.add(p);
                    }
                  }

                  // Submits only when every media produced a URL; with 3 media and 2 URLs, nothing
                  // is sent and the view is not notified.
                  if (uploadedUrls.size() == medias.size()) {
                    putPicsAndSubmit(uploadedUrls, params);
                  }
                }
              });
    } else {
      // 没有需要上传的图片，则直接补全参数向服务器发送请求
      params.put("pics", "");
      submitReport(params);
    }
  }
}
