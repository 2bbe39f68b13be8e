/*
 * One view callback receives the list of recommended friends to display.
 */
package com.dorlenia.login.contracts;

import com.dorlenia.basebean.bean.RespRecommendFriend;

import java.util.List;

import app.mvp.MvpView;

public interface HomeRecommendUserContract {

    public interface IView extends MvpView {
        void showRecommendUsers(List<RespRecommendFriend> users);
    }
}
