package cn.talletia.home.flow.contract;

import app.mvp.MvpView;

public interface FocusContracts {

    /**
     * Focus view; it declares nothing beyond MvpView.
     */
    public interface IView extends MvpView {

    }
}
