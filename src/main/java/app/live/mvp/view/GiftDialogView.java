package app.live.mvp.view;

import com.dorlenia.basebean.resp.RespLiveCommentGift;
import com.dorlenia.basebean.resp.RespLiveCommentList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.live.bean.LiveBean;
import com.dorlenia.live.bean.UserHomeInfoBean;
import com.dorlenia.live.bean.WorksDetailBean2;
import com.dorlenia.live.contact.LiveContract;

import java.util.List;

/**
 * The gift dialog as a view of LivePresenter: the live room callbacks under the dialog's own
 * names, plus the result of sending a gift.
 */
public interface GiftDialogView extends LiveContract.IView {

    void onLiveResponse(BaseResponse<LiveBean> response);

    void onCommentsUpdated(String cursor, String commentData);

    void onLiveCommentsLoaded(String welcomeId, String contextId, List<RespLiveCommentList> commentList,
                              List<RespLiveCommentGift> giftList, int totalAudienceCount, int totalLikeCount);

    void onLiveInfoLoaded(boolean joinStat, String muteAll, String muteUid, String admin, String supervision, Integer status);

    void onEnergyUpdated(float newEnergy);

    void onResponse(BaseResponse response);

    void onUserInfoLoaded(UserHomeInfoBean response);

    void onWorksLoaded(boolean isSuccess, WorksDetailBean2 bean);

    @Override
    default void onLiveInfoLoaded(BaseResponse<LiveBean> response) {
        onLiveResponse(response);
    }

    @Override
    default void onBaseResponse(BaseResponse response) {
        onResponse(response);
    }

    @Override
    default void onPublishLiveResult(boolean published, String msg, String title, String cover, String description, Integer wid) {
        onLiveInfoLoaded(published, msg, title, cover, description, wid);
    }

    @Override
    default void showUserHomeInfo(UserHomeInfoBean data) {
        onUserInfoLoaded(data);
    }

    @Override
    default void onCommentsAndGiftsLoaded(String heat, String shareNum, List<RespLiveCommentList> commentList,
                                          List<RespLiveCommentGift> giftList, int commentCursor, int giftCursor) {
        onLiveCommentsLoaded(heat, shareNum, commentList, giftList, commentCursor, giftCursor);
    }

    @Override
    default void showWorksDetail(boolean isShow, WorksDetailBean2 data) {
        onWorksLoaded(isShow, data);
    }

    @Override
    default void showEnergyAmount(float amount) {
        onEnergyUpdated(amount);
    }
}
