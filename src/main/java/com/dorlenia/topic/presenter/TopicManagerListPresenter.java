/*
 * Serves a circle's manager list page. It loads the circle's base data and its user list, and
 * follows or unfollows a member, all through TopicApi. Each request uses the shared scheduler
 * transformer and lifecycle binding, and reaches the view only on success, with a view attached
 * and non-null data. The follow request sends back the caller's position, item and list type
 * unchanged.
 */
package com.dorlenia.topic.presenter;

import androidx.annotation.NonNull;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespManagerList;
import com.dorlenia.basebean.resp.RespTopicBase;
import com.dorlenia.basebean.resp.RespTopicUser;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.topic.contract.TopicManagerListContact;

import java.util.Map;

import app.topic.presenter.TopicManagerListPresenter2;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.topic.TopicApi;

public class TopicManagerListPresenter extends BasePresenter<TopicManagerListContact.IView> implements TopicManagerListPresenter2 {

    /**
     * setManagerRole, the follow request, gets followUid, an always-fixed source 3 and isDel.
     * listType is not sent; it is only passed back to onMemberFollowed with position and manager
     * once the data is non-null.
     */
    public void followMember(int followUid, int isDel, int position, RespManagerList manager, int listType) {
        RetrofitManager.getInstance().getService(TopicApi.class)
                .setManagerRole(followUid, 3, isDel)
                .compose(ResponseTransformers.<BaseResponse<Map<String, String>>>applySchedulers())
                .as(this.<BaseResponse<Map<String, String>>>bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        if (getView() != null && response != null && response.getData() != null) {
                            getView().onMemberFollowed(position, manager, listType);
                        }
                    }
                });
    }

    /**
     * 加载圈子基础数据
     */
    public void loadTopicBase(String id) {
        // The id is passed unchanged. The onSuccess parameter is marked NonNull, so only the view
        // and the data are checked before showTopicBase.
        RetrofitManager.getInstance().getService(TopicApi.class)
                .getTopicBase(id)
                .compose(ResponseTransformers.applySchedulers())
                .as(this.bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespTopicBase>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespTopicBase> response) {
                        if (getView() != null && response.getData() != null) {
                            getView().showTopicBase(response.getData());
                        }
                    }
                });
    }

    /**
     * 加载圈子管理人员列表
     */
    public void loadTopicUsers(String id, int status) {
        // The third argument is always 15; only id and status come from the caller.
        RetrofitManager.getInstance().getService(TopicApi.class)
                .getTopicUsers(id, status, 15)
                .compose(ResponseTransformers.applySchedulers())
                .as(this.bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespTopicUser>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespTopicUser> response) {
                        // Same guards as loadTopicBase: a view must be attached and the data must
                        // be non-null, otherwise showTopicUser is not called.
                        if (getView() != null && response.getData() != null) {
                            getView().showTopicUser(response.getData());
                        }
                    }
                });
    }
}
