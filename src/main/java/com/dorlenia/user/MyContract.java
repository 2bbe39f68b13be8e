/*
 * Declares the view callbacks for the user page: loaded user info, tab navigation data and the
 * list of recommended activities, each handed over once its data arrives.
 */
package com.dorlenia.user;

import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.basebean.resp.RespUserCenterTabNav;
import com.dorlenia.basebean.resp.RespUserRecommendAct;

import java.util.List;

import app.mvp.MvpView;

public interface MyContract {

    public interface ViewI extends MvpView {
        /**
         * 接口数据回调
         */
        void onUserInfoLoaded(RespGetUserInfo data);


        /**
         * 接口数据回调
         */
        void onTabNavLoaded(RespUserCenterTabNav data);


        /**
         * 接口数据回调
         */
        void onRecommendActsLoaded(List<RespUserRecommendAct> data);
    }
}
