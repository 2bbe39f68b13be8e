/*
 * Drives the all-circles screen. It searches circles by keyword, loads the category list, and
 * joins or leaves a circle. Each action goes through a Retrofit service, and its result is passed
 * to the attached view. Search and category loading use TopicApi, while joining uses CircleApi.
 * Search and join are bound to the presenter's lifecycle; the category request has no such
 * binding.
 */
package com.dorlenia.topic.presenter;

import android.content.Context;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespCategoryList;
import com.dorlenia.basebean.resp.RespTopicList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.topic.contract.CircleAllContacts;

import java.util.List;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import api.CircleApi;
import app.topic.TopicApi;
import app.topic.presenter.CircleAllPresenter2;

public class CircleAllPresenter extends BasePresenter<CircleAllContacts.IView> implements CircleAllPresenter2 {

    public Context context;
    public int selectedCategory;

    public CircleAllPresenter(Context context) {
        this.context = context;
    }

    public void setSelectedCategory(int category) {
        this.selectedCategory = category;
    }

    /**
     * keyword, page and branchId go to TopicApi.searchTopics unchanged. showTopicList is called
     * only when a view is attached and both the response and its data are non-null. Any other
     * reply produces no view call.
     */
    public void searchTopics(String keyword, int page, int branchId) {
        RetrofitManager.getInstance().getService(TopicApi.class)
                .searchTopics(keyword, page, branchId)
                .compose(ResponseTransformers.applySchedulers())
                .as(this.bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespTopicList>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespTopicList> response) {
                        if (getView() != null && response != null && response.getData() != null) {
                            getView().showTopicList(response.getData());
                        }
                    }
                });
    }

    /**
     * Joins (type 0) or leaves (type 1) the circle. The response body is not read; on success
     * position is passed to the view through onJoinToggled.
     */
    public void joinCircle(int type, int groupId, int position) {
        // This is the same request and callback as AllCircleListPresenter.joinCircle, so both
        // screens receive onJoinToggled with the caller's position.
        RetrofitManager.getInstance().getService(CircleApi.class)
                .joinCircle(type, groupId)
                .compose(ResponseTransformers.<BaseResponse>applySchedulers())
                .as(this.<BaseResponse>bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        getView().onJoinToggled(position);
                    }
                });
    }

    public void loadCategories() {
        // Unlike the other requests here, this chain has no bindToLifecycle step. The getView()
        // checks in both callbacks decide whether any view method runs.
        RetrofitManager.getInstance().getService(TopicApi.class)
                .getCategories()
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<List<RespCategoryList>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RespCategoryList>> response) {
                        // An empty list is treated like missing data. showCategoryList runs only
                        // for one or more categories; for example, a list of 0 items calls
                        // nothing.
                        if (getView() != null && response != null && response.getData() != null && response.getData().size() > 0) {
                            getView().showCategoryList(response.getData());
                        }
                    }

                    // After the default failure handling, the message and the status as a string
                    // go to showDialog when a view is attached.
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        if (getView() != null) {
                            getView().showDialog(response.getMsg(), response.getStatus() + "");
                        }
                    }
                });
    }
}
