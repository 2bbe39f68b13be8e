/*
 * Shared access point for the chat endpoints. Each public method gets the ChatApi implementation
 * from getService(), builds the matching Retrofit call, passes it through
 * ResponseTransformers.transform and returns the Observable, so the caller decides when to
 * subscribe. Parameters pass through unchanged except in batchFollow, which supplies a fixed
 * source value. With Retrofit's RxJava adapter, no request is sent until the returned Observable
 * is subscribed.
 */
package app.chat.api;

import io.reactivex.Observable;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import com.dorlenia.basebean.resp.RespChattingList;
import com.dorlenia.basebean.resp.RespChattingSum;
import com.dorlenia.basebean.resp.RespEmptyRecommendUser;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.news.bean.RespChatContent;

import java.util.List;

public class ChatRepository {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile ChatRepository instance;
    public ChatApi service;

    /**
     * Lazily creates the shared instance. The first null check skips the lock once the instance
     * exists. The second check, inside the lock, stops two threads that both saw null from each
     * creating a repository.
     */
    public static ChatRepository getInstance() {
        if (instance == null) {
            synchronized (ChatRepository.class) {
                if (instance == null) {
                    instance = new ChatRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Looks the service up from RetrofitManager on every call, and the request methods below use
     * this method rather than the service field.
     */
    public final ChatApi getService() {
        return RetrofitManager.getInstance().getService(ChatApi.class);
    }

    public ChatRepository() {
        service = getService();
    }

    public Observable<BaseResponse> setBlackStatus(String friend_id, int status) {
        return ResponseTransformers.transform(getService().blackOperate(friend_id, status));
    }

    public Observable<BaseResponse> batchFollow(String uids) {
        // Always sends source 4 with the ids, whereas setFollowTag lets the caller choose the
        // source.
        return ResponseTransformers.transform(getService().batchFollow(uids, 4));
    }

    public Observable<BaseResponse> recallMessage(String friend_id, String ids) {
        return ResponseTransformers.transform(getService().recallChat(friend_id, ids));
    }

    public Observable<BaseResponse<List<RespChatContent>>> getChatContent(String friendId, int page, int pageSize) {
        return ResponseTransformers.transform(getService().getChatInfo(friendId, page, pageSize));
    }

    public Observable<BaseResponse<RespEmptyRecommendUser>> getChatUserInfo(String friendId) {
        return ResponseTransformers.transform(getService().getChatUserInfo(friendId));
    }

    /**
     * @return 会话列表
     */
    public Observable<BaseResponse<RespChattingList>> getMessageList(int page, int pageSize) {
        return ResponseTransformers.transform(getService().getMessageList(page, pageSize));
    }

    /**
     * @return 消息数
     */
    public Observable<BaseResponse<RespChattingSum>> getMessageCount() {
        return ResponseTransformers.transform(getService().getMessageCount());
    }

    public Observable<BaseResponse<List<RespUserFollowList>>> getFollowRecommend() {
        return ResponseTransformers.transform(getService().getFollowRecommend());
    }

    public Observable<BaseResponse<List<RespSysNotificationList>>> getSysMessages(int page, int pageSize, int type) {
        return ResponseTransformers.transform(getService().getSysMsg(page, pageSize, type));
    }

    public Observable<BaseResponse> sendChat(String friend_id, int type, String content) {
        return ResponseTransformers.transform(getService().sendChat(friend_id, type, content));
    }

    public Observable<BaseResponse> setFollowTag(int followUid, int source, int isDel) {
        return ResponseTransformers.transform(getService().setFollowTag(followUid, source, isDel));
    }

    public Observable<BaseResponse> startChatting(String another) {
        return ResponseTransformers.transform(getService().startChatting(another));
    }

    public Observable<BaseResponse> delChatUser(String friend_id) {
        return ResponseTransformers.transform(getService().delChatUser(friend_id));
    }
}
