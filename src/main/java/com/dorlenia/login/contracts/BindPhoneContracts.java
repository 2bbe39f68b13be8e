package com.dorlenia.login.contracts;

import com.dorlenia.basebean.resp.RespLoginVisitor;

import app.mvp.MvpView;

public interface BindPhoneContracts {

    /**
     * View callbacks for phone binding: the captcha sent and the visitor login result.
     */
    public interface IView extends MvpView {
        void onCaptchaSent(String captcha);

        void onVisitorLogin(RespLoginVisitor userInfo);
    }
}
