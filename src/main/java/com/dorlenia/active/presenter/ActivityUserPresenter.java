/*
 * Loads lists of users who applied to activities and hands them to the view. loadApplyList sends
 * the page it is given and shows the list as a whole. loadApplyUser chooses between replacing and
 * appending by the stored page, so callers set it through setPage before each call. A failure in
 * either shows the server message and then the empty state.
 */
package com.dorlenia.active.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.ActivityUserContract;
import com.dorlenia.basebean.resp.RespAllApplyList;
import com.dorlenia.basebean.resp.RespApplyUser;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import activity.ActivityUserLifecycle;
import api.ActivityApi;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

/**
 * Description : 报名用户列表
 */
public class ActivityUserPresenter extends BasePresenter<ActivityUserContract.IView> implements ActivityUserLifecycle {

    /**
     * Starts at 1; only loadApplyUser reads it, through getPage, to tell a first page from a later
     * one.
     */
    public int page = 1;
    public int pageSize = 16;

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return this.page;
    }

    /**
     * 活动报名列表
     */
    public void loadApplyList(int page) {
        // The page argument is sent directly; the page field is neither read nor changed here.
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getAllApplyList(page)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespAllApplyList>>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                        getView().showApplyEmpty();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RespAllApplyList>> response) {
                        // A null response, null data or zero items all lead to showApplyEmpty, and
                        // the return keeps showApplyList from running.
                        if (response == null || response.getData() == null || response.getData().size() == 0) {
                            getView().showApplyEmpty();
                            return;
                        }
                        getView().showApplyList(response.getData());
                    }
                });
    }

    /**
     * 活动报名成功用户
     */
    public void loadApplyUser(int id) {
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getApplySucList(id)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespApplyUser>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                        getView().showApplyEmpty();
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespApplyUser> response) {
                        // Each level from the response down to the list is checked before size is
                        // read, so an empty list and a missing one give the same empty state.
                        if (response == null || response.getData() == null || response.getData().getList() == null || response.getData().getList().size() == 0) {
                            getView().showApplyEmpty();
                            return;
                        }

                        // With page 1 the list replaces what the view shows; after setPage(3), for
                        // example, the items are appended instead. Only the stored page decides
                        // this, not the id passed in.
                        if (getPage() == 1) {
                            getView().showApplyList(response.getData().getList());
                        } else {
                            getView().appendApplyList(response.getData().getList());
                        }
                    }
                });
    }
}
