/*
 * Declares an MVP view contract whose IView adds no callbacks beyond MvpView.
 */
package com.dorlenia.common.presenter.contracts;

import app.mvp.MvpView;

public interface AdvertiseContract {

    /**
     *
     * 广告位
     *
     */
    public interface IView extends MvpView {

    }
}
