/*
 * Loads a circle's member data and follows or unfollows members through CircleApi. Both requests
 * use the shared scheduler transformer and lifecycle binding, and both reach the view only on
 * success. The follow request sends back the caller's position and item unchanged, so the view
 * receives exactly the row the call concerned.
 */
package com.dorlenia.topic.presenter;

import android.content.Context;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespCircleMember;
import com.dorlenia.basebean.resp.RespTopicUserData;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.topic.contract.CircleMemberListContacts;

import java.util.Map;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import api.CircleApi;

public class CircleMemberListPresenter extends BasePresenter<CircleMemberListContacts.IView> {

    public Context context;

    public CircleMemberListPresenter(Context context) {
        this.context = context;
    }

    /**
     * 关注(isDel 0)圈成员
     *
     * @param position item位置
     */
    public void followMember(int followUid, int isDel, int position, RespCircleMember data) {
        // The second argument to updateMemberRole is always 3; only followUid and isDel vary. On
        // success with non-null data the view gets back the same position and item that were
        // passed in, unchanged.
        RetrofitManager.getInstance().getService(CircleApi.class)
                .updateMemberRole(followUid, 3, isDel)
                .compose(ResponseTransformers.<BaseResponse<Map<String, String>>>applySchedulers())
                .as(this.<BaseResponse<Map<String, String>>>bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        if (getView() != null && response != null && response.getData() != null) {
                            getView().onMemberFollowed(position, data);
                        }
                    }
                });
    }

    /**
     * 加载圈子成员数据
     */
    public void loadMemberData(int type_id, int page_size, int user_id) {
        // type_id, page_size and user_id go to getMemberData in that order. This presenter keeps
        // no paging state of its own between calls.
        RetrofitManager.getInstance().getService(CircleApi.class)
                .getMemberData(type_id, page_size, user_id)
                .compose(ResponseTransformers.<BaseResponse<RespTopicUserData>>applySchedulers())
                .as(this.<BaseResponse<RespTopicUserData>>bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespTopicUserData>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespTopicUserData> response) {
                        // A null response or null data stops here, so showUserData is never given
                        // null.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        getView().showUserData(response.getData());
                    }
                });
    }
}
