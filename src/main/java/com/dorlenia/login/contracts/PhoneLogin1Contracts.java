package com.dorlenia.login.contracts;

import com.dorlenia.basebean.resp.RespLoginVisitor;

import app.mvp.MvpView;

public interface PhoneLogin1Contracts {

    /**
     * View callbacks for SMS login: the code was sent, then the login result.
     */
    public interface IView extends MvpView {
        void onSmsCodeSent();

        void onLoginSuccess(RespLoginVisitor loginVisitor);
    }
}
