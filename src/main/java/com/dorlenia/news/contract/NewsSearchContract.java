package com.dorlenia.news.contract;

import com.dorlenia.common.response.BaseResponse;

import app.mvp.MvpView;

public interface NewsSearchContract {

    /**
     * The server accepted a chat with the picked friend.
     */
    public interface IView extends MvpView {
        void onChatStarted(BaseResponse response);
    }
}
