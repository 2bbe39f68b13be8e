package presenterapi;

import com.dorlenia.news.contract.ChatDetailContract;

import app.mvp.LifecyclePresenter;

/**
 * One conversation: paged history, sending and withdrawing (recalling) a message.
 */
public interface IChatDetailPresenter extends LifecyclePresenter<ChatDetailContract.ViewI> {
    int getPage();

    void setConversationId(String conversationId);

    void refresh();

    void loadMessages();

    void sendMessage(int type, String content);

    void recallMessage(String messageId, int type, String tag);
}
