package com.dorlenia.common.presenter.contracts;

import app.mvp.MvpView;

/**
 *
 * 广告位
 *
 */
public interface AdvertiseContract$IView extends MvpView {

}
