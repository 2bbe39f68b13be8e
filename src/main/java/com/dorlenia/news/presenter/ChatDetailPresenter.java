/*
 * Presenter for a single conversation that loads paged messages, sends new ones and recalls
 * existing ones through the chat repository. conversationId must be set with setConversationId
 * before any request, because all three calls send it. The page field starts at 1, refresh resets
 * it, and each successful load advances it. Failures show the server message as a dialog or toast.
 */
package com.dorlenia.news.presenter;

import app.chat.api.ChatRepository;
import app.http.HttpObserver;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.news.bean.RespChatContent;
import com.dorlenia.news.contract.ChatDetailContract;
import presenterapi.IChatDetailPresenter;

import java.util.List;

public class ChatDetailPresenter extends BasePresenter<ChatDetailContract.ViewI>
        implements IChatDetailPresenter {

    /**
     * Set once per screen; a request made before it is set sends null as the conversation id.
     */
    public String conversationId;
    /**
     * Next page of history to fetch, 15 messages per page.
     */
    public int page = 1;

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Starts over from the first page so the next load replaces the history rather than extending
     * it.
     */
    @Override
    public void refresh() {
        page = 1;
        loadMessages();
    }

    /**
     * page advances whenever the data is non-null, including an empty list, so an empty page 3
     * still moves page to 4.
     */
    @Override
    public void loadMessages() {
        ChatRepository.getInstance().getChatContent(conversationId, page, 15)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespChatContent>>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // The second argument is passed as an empty string; only the server
                        // message is shown.
                        getView().showDialog(response.getMsg(), "");
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RespChatContent>> response) {
                        // The view check skips the update if the view is already detached when the
                        // response arrives; page then stays where it was.
                        if (response != null && response.getData()!=null && getView()!=null) {
                            getView().showChatContents(response.getData());
                            page++;
                        }
                    }
                });
    }

    /**
     * Does not reload the history; onMessageSent lets the view decide whether to refresh or
     * append.
     */
    @Override
    public void sendMessage(int type, String content) {
        ChatRepository.getInstance().sendChat(conversationId, type, content)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                               @Override
                               public void onFail(BaseResponse response) {
                                   // The user sees the server message as a toast, and onSendFailed
                                   // lets the view restore its input or mark the message.
                                   super.onFail(response);
                                   ToastUtils.showShort(response.getMsg());
                                   getView().onSendFailed();
                               }

                               @Override
                               public void onSuccess(BaseResponse response) {
                                   if (response != null) {
                                       getView().onMessageSent();
                                   }
                               }
                           }
                );
    }

    /**
     * Only the conversation and message id go to the server; type and tag are handed back to the
     * view unchanged so it can find and update the recalled item.
     */
    @Override
    public void recallMessage(String messageId, int type, String tag) {
        ChatRepository.getInstance().recallMessage(conversationId, messageId)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (getView() != null) {
                            getView().onMessageRecalled(type, tag);
                        }
                    }

                });
    }

}
