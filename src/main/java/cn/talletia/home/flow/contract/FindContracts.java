package cn.talletia.home.flow.contract;

import app.mvp.MvpView;

public interface FindContracts {

    /**
     * Discover page; it declares nothing beyond MvpView.
     */
    public interface IView extends MvpView {

    }
}
