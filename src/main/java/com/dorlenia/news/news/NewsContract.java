/*
 * Three view callbacks: one reports a failed load and carries no data; two receive lists, one of
 * system summaries and one of chat messages.
 */
package com.dorlenia.news.news;

import com.dorlenia.basebean.resp.RespChattingMsg;
import com.dorlenia.basebean.resp.RespChattingSys;

import java.util.List;

import app.mvp.MvpView;

public interface NewsContract {

    public interface ViewI extends MvpView {
        void onLoadFailed();

        void showSystemSummary(List<RespChattingSys> data);

        void showChatMessages(List<RespChattingMsg> data);
    }
}
