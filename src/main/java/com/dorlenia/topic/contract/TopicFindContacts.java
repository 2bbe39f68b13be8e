/*
 * Declares a view contract with one callback delivering the discovery tab list.
 */
package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespDiscoveryTab;

public interface TopicFindContacts {

    public interface IView extends MvpView {

        void showDiscoveryTab(RespDiscoveryTab tabList);

    }
}
