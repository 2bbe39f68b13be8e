/*
 * Presenter that asks the server to start a chat with a chosen friend and passes the response to
 * the view, showing the server message as a toast on failure.
 */
package com.dorlenia.news.presenter;

import app.chat.api.ChatRepository;
import app.http.HttpObserver;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.news.contract.NewsSearchContract;
import presenterapi.INewsSearchPresenter;

public class NewsSearchPresenter extends BasePresenter<NewsSearchContract.IView>
        implements INewsSearchPresenter {

    /**
     * The view receives the whole response in onChatStarted, typically to open the conversation it
     * describes.
     */
    public void startChatting(String friendId) {
        ChatRepository.getInstance().startChatting(friendId)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                               @Override
                               public void onFail(BaseResponse response) {
                                   super.onFail(response);
                                   // The failure is only shown as a toast; the view gets no
                                   // callback, so any loading state it shows must be cleared
                                   // elsewhere.
                                   ToastUtils.showShort(response.getMsg());
                               }

                               @Override
                               public void onSuccess(BaseResponse response) {
                                   if (response != null) {
                                       getView().onChatStarted(response);
                                   }
                               }
                           }
                );
    }
}
