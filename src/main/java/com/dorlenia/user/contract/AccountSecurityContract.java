package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespUserThirdPartyList;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of the third-party bindings of the account security screen.
 */
public interface AccountSecurityContract {

    public interface IView extends MvpView {
        /**
         * Shows the result of a bind request: the request type (1 bind, 2 unbind) and the platform
         * asked for.
         */
        void showBindResult(int code, String platform);

        /**
         * Shows the bind state of each third-party platform.
         */
        void showThirdPartyList(List<RespUserThirdPartyList> respUserThirdPartyList);
    }
}
