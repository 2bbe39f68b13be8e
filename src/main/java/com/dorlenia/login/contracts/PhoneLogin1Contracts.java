package com.dorlenia.login.contracts;

import com.dorlenia.basebean.resp.RespLoginVisitor;

import app.mvp.MvpView;

public interface PhoneLogin1Contracts {

    /**
     * View callbacks for phone login: the app info was loaded, then the login result.
     */
    public interface IView extends MvpView {
        void onAppInfoLoaded();

        void onLoginSuccess(RespLoginVisitor loginVisitor);
    }
}
