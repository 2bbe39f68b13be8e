/*
 * Package-private view contract, usable only inside this package, for showing user works, pending
 * works or a load failure.
 */
package com.dorlenia.user.fragment;

import com.dorlenia.basebean.resp.RespPendingWorks;
import com.dorlenia.basebean.resp.RespUserWorkList;

import java.util.List;

import app.mvp.MvpView;

interface CenterWorksContacts {

    interface ViewI extends MvpView {

        void showUserWorks(List<RespUserWorkList> worksList);

        void showPendingWorks(RespPendingWorks data);

        void showWorksLoadFailed();
    }
}
