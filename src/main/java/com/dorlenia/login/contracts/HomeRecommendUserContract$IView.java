package com.dorlenia.login.contracts;

import com.dorlenia.basebean.bean.RespRecommendFriend;

import java.util.List;

import app.mvp.MvpView;

/**
 * View callback that receives the recommended users to display.
 */
public interface HomeRecommendUserContract$IView extends MvpView {
    void showRecommendUsers(List<RespRecommendFriend> users);
}
