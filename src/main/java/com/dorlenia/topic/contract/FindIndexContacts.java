/*
 * Declares a view contract whose single callback hands a RespDiscovery to the view.
 */
package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespDiscovery;

public interface FindIndexContacts {

    public interface IView extends MvpView {

        void showDiscovery(RespDiscovery discovery);

    }
}
