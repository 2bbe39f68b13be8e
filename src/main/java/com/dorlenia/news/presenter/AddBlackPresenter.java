/*
 * Presenter that sends a blacklist status change for a user and loads that user's chat profile,
 * passing each non-null response to the view. The two calls are independent and share no state.
 */
package com.dorlenia.news.presenter;

import app.chat.api.ChatRepository;
import app.http.HttpObserver;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespEmptyRecommendUser;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.news.contract.AddBlackContract;
import presenterapi.IAddBlackPresenter;

public class AddBlackPresenter extends BasePresenter<AddBlackContract.ViewI>
        implements IAddBlackPresenter {

    /**
     * The status value goes to the server unchanged, so the same call can add or remove depending
     * on the caller; the view gets the whole response to check the result itself.
     */
    public void addToBlacklist(String userId, int status) {
        ChatRepository.getInstance().setBlackStatus(userId, status)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>(){
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null) {
                            getView().onAddBlackResult(response);
                        }
                    }

                });
    }

    /**
     * Only the response is checked for null, so showUserInfo can receive null data and must handle
     * it.
     */
    public void loadUserInfo(String userId) {
        ChatRepository.getInstance().getChatUserInfo(userId)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespEmptyRecommendUser>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespEmptyRecommendUser> response) {
                        if (response != null) {
                            getView().showUserInfo(response.getData());
                        }
                    }
                });
    }
}
