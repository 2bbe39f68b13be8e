package com.dorlenia.login.contracts;

import com.dorlenia.basebean.resp.RespLoginVisitor;

import app.mvp.MvpView;

public interface BindPhoneContracts {

    /**
     * View callbacks for phone binding: error text and the visitor login result.
     */
    public interface IView extends MvpView {
        void showErrorMessage(String msg);

        void onVisitorLogin(RespLoginVisitor userInfo);
    }
}
