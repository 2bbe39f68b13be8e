package com.dorlenia.news.contract;

import com.dorlenia.news.bean.RespChatContent;

import java.util.List;

import app.mvp.MvpView;

public interface ChatDetailContract {

    /**
     * One conversation: a page of history, the end of a send (sent or failed), and a withdrawn
     * message to take out of the list.
     */
    public interface ViewI extends MvpView {
        void showChatContents(List<RespChatContent> contentList);

        void onSendFailed();

        void onMessageSent();

        void onMessageRecalled(int position, String url);
    }
}
