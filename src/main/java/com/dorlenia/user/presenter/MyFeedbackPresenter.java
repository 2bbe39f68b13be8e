/*
 * Handles feedback: it loads feedback categories, uploads any attached pictures and submits the
 * feedback form. uploadMediaAndSubmit starts a submission. With no media it submits at once with
 * an empty pics value. Otherwise it uploads the files, gathers the http or https URLs into
 * picUrls, joins them with commas into the map's pics entry and calls submitFeedback. The outcome
 * reaches the view as a submitted or failed callback, each with a toast.
 */
package com.dorlenia.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespFeedBack;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.MyFeedbackContract;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import app.support.CollectionUtils;
import upload.UploadManager;
import resource.ResourceUtils;
import user.presenter.MyFeedbackPresenter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述： 意见反馈 presenter
 */
public class MyFeedbackPresenter extends BasePresenter<MyFeedbackContract.IView> implements MyFeedbackPresenter2 {

    /**
     * Holds the URLs from the current upload. It is cleared at the start of each
     * uploadMediaAndSubmit and filled by the upload callback.
     */
    public final List<String> picUrls = new ArrayList<>();

    public void loadFeedbackCategories() {
        RetrofitManager.getInstance()
                .getService(UserApiService.class)
                .getFeedbackCategories()
                .compose(ResponseTransformers.applySchedulers())
                .as(this.bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespFeedBack>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RespFeedBack>> response) {
                        if (response != null && response.getData() != null) {
                            getView().showFeedbackList(response.getData());
                        }
                    }
                });
    }

    /**
     * 提交意见反馈
     */
    public void submitFeedback(Map<String, Object> param) {
        RetrofitManager.getInstance()
                .getService(UserApiService.class)
                .saveFeedback(param)
                .compose(ResponseTransformers.applySchedulers())
                .as(this.bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse errorResponse) {
                        super.onFail(errorResponse);
                        ToastUtils.showShort(errorResponse.getMsg());
                        // The toast shows the server message, and the view then gets a separate
                        // failure callback.
                        getView().showFeedbackSubmitFailed();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (null != response) {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.submit_success));
                            getView().showFeedbackSubmitted();
                        }
                    }
                });
    }

    /**
     * 拼接图片链接并提交
     */
    public final void joinPicsAndSubmit(List<String> picUrls, Map<String, Object> param) {
        StringBuffer s = new StringBuffer();

        // Joins the URLs with commas and no spaces, so ["a", "b", "c"] becomes "a,b,c"; an empty
        // list leaves the buffer empty.
        for (int i = 0; i < picUrls.size(); i++) {
            if (i == 0) {
                s.append(picUrls.get(i));

            } else {
                s.append(",").append(picUrls.get(i));
            }
        }
        // Replaces any pics entry already in the map before submitting.
        param.put("pics", s);
        submitFeedback(param);
    }

    public void uploadMediaAndSubmit(final List<LocalMedia> medias, Map<String, Object> param) {
        // Clears URLs left from an earlier attempt, so the count check below counts only this
        // upload.
        if (picUrls.size() != 0) picUrls.clear();
        if (CollectionUtils.isNotEmpty(medias)) {

            List<String> paths = new ArrayList<>();
            Map<String, String> fullPathMap = new HashMap<>();
            for (LocalMedia item : medias) {
                // A null entry ends the whole method, and nothing is uploaded or submitted.
                if (item == null) return;
                paths.add(item.getUploadPath());
                // Maps each upload path to its file name for the upload call. A duplicated path
                // keeps the last name but still appears twice in paths.
                fullPathMap.put(item.getUploadPath(), item.getFileName());
            }
            UploadManager.getInstance().uploadFiles("7", paths, fullPathMap)
                    .compose(ResponseTransformers.applySchedulers())
                    .subscribe(new HttpObserver<List<String>>() {
                        @Override
                        public void onSuccess(List<String> result) {
                            for (String it : result) {
                                // Only results that start with "http" or "https" are kept;
                                // anything else is dropped.
                                if (it.startsWith("https")) {
                                    picUrls.add(it);
                                } else if (it.startsWith("http")) {
                                    picUrls.add(it);
                                }
                            }
                            // Submits only when every file produced a kept URL. With 3 files and 2
                            // kept URLs, nothing is submitted and the view gets no callback.
                            if (picUrls.size() == medias.size()) {
                                joinPicsAndSubmit(picUrls, param);
                            }
                        }
                    });
        } else {
            // With no media, pics is set to an empty string and the form is submitted at once.
            param.put("pics", "");
            submitFeedback(param);
        }
    }
}
