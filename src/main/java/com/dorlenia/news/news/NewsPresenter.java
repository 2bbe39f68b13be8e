/*
 * Presenter for the chat list screen that fetches the unread message count, the paged chat list
 * and system summaries through the chat repository and forwards results to the view or to the
 * event bus. The page field is shared state: loadMessages requests the current page and advances
 * it after a non-empty chat batch. clearUnreadAndReload chains the calls by resetting the page and
 * reloading once the server accepts the read-all request. Every request is bound to the presenter
 * lifecycle through bindToLifecycle, and only success callbacks (plus a failure callback in
 * loadMessages) reach the view.
 */
package com.dorlenia.news.news;

import app.chat.api.ChatApi;
import app.chat.api.ChatRepository;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.support.CollectionUtils;
import holder.Holder;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespChattingList;
import com.dorlenia.basebean.resp.RespChattingSum;
import com.dorlenia.common.response.BaseResponse;
import org.greenrobot.eventbus.EventBus;

public class NewsPresenter extends BasePresenter<NewsContract.ViewI> {

    /**
     * Next page to request; starts at 1, goes up by one after each non-empty chat batch, and is
     * reset by clearUnreadAndReload or setPage.
     */
    public int page = 1;

    /**
     * Publishes the unread count as an event instead of calling the view, so any subscriber can
     * update its badge; nothing is posted when the response or its data is null.
     */
    public void loadChatSummary() {
        ChatRepository.getInstance().getMessageCount()
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespChattingSum>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespChattingSum> response) {
                        if (response != null && response.getData() != null) {
                            // event type 4 carries the unread count
                            EventBus.getDefault().post(new Holder<>(4, response.getData().getCount()));
                        }
                    }
                });
    }

    /**
     * After the server accepts read-all, posts a zero unread count under the same event type, then
     * reloads the chat list from the first page.
     */
    public void clearUnreadAndReload() {
        RetrofitManager.getInstance().getService(ChatApi.class)
                .readAllMsg()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        EventBus.getDefault().post(new Holder<>(4, 0));
                        // The reset must come before loadMessages, which reads page; otherwise the
                        // reload would fetch the page after the last one loaded.
                        page = 1;
                        loadMessages();
                    }
                });
    }

    /**
     * Sends a delChatUser request for the given user; the response is ignored and nothing is
     * reported to the view.
     */
    public void markAsRead(String userId) {
        ChatRepository.getInstance().delChatUser(userId)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }
                });
    }

    /**
     * Requests 15 chats for the current page. If a batch is non-empty it is shown and page
     * advances, for example page 2 returns items so the next call asks for page 3. An empty batch
     * calls onLoadFailed and keeps page unchanged.
     */
    public void loadMessages() {
        ChatRepository.getInstance().getMessageList(page, 15)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespChattingList>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        // The base failure handling runs first, then the view is told the load
                        // failed so it can stop its loading state.
                        super.onFail(response);
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RespChattingList> response) {
                        if (response!=null && response.getData()!=null){
                            if (CollectionUtils.isNotEmpty(response.getData().getMsg())){
                                getView().showChatMessages(response.getData().getMsg());
                                page++;
                            } else {
                                getView().onLoadFailed();
                            }
                            
                            // System summaries are checked separately from the chat list, so they
                            // are still shown when the chat batch is empty.
                            if (CollectionUtils.isNotEmpty(response.getData().getSys())){
                                getView().showSystemSummary(response.getData().getSys());
                            }
                        } else {
                            getView().onLoadFailed();
                        }
                    }
                });
    }

    /**
     * Lets the view set the page directly, for example back to 1 for a pull-to-refresh before
     * calling loadMessages.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
