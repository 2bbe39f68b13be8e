package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespDiscovery;

/**
 * View contract with a single callback that delivers the discovery data.
 */
public interface FindIndexContacts$IView extends MvpView {

    void showDiscovery(RespDiscovery discovery);

}
