/*
 * Two view callbacks: one receives the visitor login result, the other the bind flag, access token
 * and union id.
 */
package com.dorlenia.login.contracts;

import com.dorlenia.basebean.resp.RespLoginVisitor;

import app.mvp.MvpView;

public interface LoadingContracts {

    public interface IView extends MvpView {

        void onLoginSuccess(RespLoginVisitor loginVisitor);

        void saveAccountInfo(String bindFlag, String accessToken, String unionId);
    }
}
