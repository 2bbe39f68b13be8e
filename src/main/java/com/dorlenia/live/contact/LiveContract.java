package com.dorlenia.live.contact;

import com.dorlenia.basebean.resp.RespLiveCommentGift;
import com.dorlenia.basebean.resp.RespLiveCommentList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.live.bean.LiveBean;
import com.dorlenia.live.bean.UserHomeInfoBean;
import com.dorlenia.live.bean.WorksDetailBean2;

import java.util.List;

import app.mvp.MvpView;

public interface LiveContract {

    /**
     * Callbacks the live screen implements; results reach the screen through these methods, never as
     * return values.
     */
    public interface IView extends MvpView {

            void onLiveInfoLoaded(BaseResponse<LiveBean> response);

            void onBaseResponse(BaseResponse response);

            void onPublishLiveResult(boolean published, String msg, String title, String cover, String description, Integer wid);

            void showUserHomeInfo(UserHomeInfoBean data);

            /**
             * Comments and gifts arrive in one call, together with the room's heat and share count and
             * the two cursors the request was made with.
             */
            void onCommentsAndGiftsLoaded(String heat,String shareNum, List<RespLiveCommentList> commentList
                    ,List<RespLiveCommentGift> giftList,int commentCursor,int giftCursor);

            void showWorksDetail(boolean isShow, WorksDetailBean2 data);

            void showEnergyAmount(float amount);

            /**
             * Result of sending a gift; only the gift dialog shows it.
             */
            default void onGiftSendResult(boolean giveStat, int giftId, int giftCount, String welcomeId) {
            }
        }
}
