/*
 * Presenter for the recommended-users screen that loads recommendations, follows users in a batch
 * and toggles a single follow. Each call goes through the chat repository, is bound to the
 * presenter lifecycle, and hands any non-null response to the view. No state is kept between
 * calls, so the view must update its own list after follow results.
 */
package com.dorlenia.news.presenter;

import app.chat.api.ChatRepository;
import app.http.HttpObserver;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.news.contract.RecommendUserContract;
import presenterapi.IRecommendListPresenter;

import java.util.List;

public class RecommendListPresenter extends BasePresenter<RecommendUserContract.ViewI>
        implements IRecommendListPresenter {

    /**
     * Only the response is checked for null, so showRecommendUsers can receive null data.
     */
    public void loadRecommendUsers() {
        ChatRepository.getInstance().getFollowRecommend()
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespUserFollowList>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<RespUserFollowList>> response) {
                        if (response != null) {
                            getView().showRecommendUsers(response.getData());
                        }
                    }
                });
    }

    /**
     * ids goes to the server as one string, so the caller builds the batch format; the whole
     * response goes to onFollowResult.
     */
    public void followUser(String ids) {
        ChatRepository.getInstance().batchFollow(ids)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null) {
                            getView().onFollowResult(response);
                        }
                    }
                });
    }

    /**
     * The response is passed to onFollowToggled when it is non-null.
     */
    public void setFollowTag(int followUid, int source, int isDel) {
        // All three values go to the server unchanged; the presenter does not interpret source or
        // isDel.
        ChatRepository.getInstance().setFollowTag(followUid, source, isDel)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null) {
                            getView().onFollowToggled(response);
                        }
                    }
                });
    }

}
