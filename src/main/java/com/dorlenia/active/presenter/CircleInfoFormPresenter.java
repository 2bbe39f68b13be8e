/*
 * Loads the application form entries for an activity and sends a filled-in application, reporting
 * each result to the view. The two requests are independent and keep no state in the presenter, so
 * the view holds the loaded forms and the entered values. A failure in either shows the server's
 * message as a toast.
 */
package com.dorlenia.active.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.CircleInfoFormContract;
import com.dorlenia.basebean.resp.RespCircleInfoForm;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

import activity.CircleInfoFormLifecycle;
import api.ActivityApi;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

/**
 * Description : 活动圈子报名表
 */
public class CircleInfoFormPresenter extends BasePresenter<CircleInfoFormContract.IView> implements CircleInfoFormLifecycle {

    /**
     * The id goes to getApplyActive unchanged. An empty list in a success is still passed to
     * showFormList, since only null data is skipped.
     */
    public void loadForms(String activeID) {
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getApplyActive(activeID)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespCircleInfoForm>>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                        // Only a failure reaches onFormLoadFailed. A success with null data
                        // shows nothing and makes no view call.
                        getView().onFormLoadFailed();
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<RespCircleInfoForm>> response) {
                        if (response.getData() != null) {
                            getView().showFormList(response.getData());
                        }

                    }
                });
    }

    /**
     * 申请活动
     */
    public void submitForm(String item_id, String address, String province, String city, String name, int phone) {

        // All six values are sent as given, with phone as an int; no check on them is made here
        // before the request.
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .applyUser(item_id, address, province, city, name, phone)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A non-null success calls onFormSent. A failure only shows the
                        // server message.
                        if (response != null) {
                            getView().onFormSent();
                        }

                    }
                });
    }
}
