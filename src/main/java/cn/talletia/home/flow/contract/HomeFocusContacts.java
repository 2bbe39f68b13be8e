package cn.talletia.home.flow.contract;

import app.mvp.MvpView;

public interface HomeFocusContacts {

    /**
     * Follow page of the home tab; it declares nothing beyond MvpView.
     */
    public interface IView extends MvpView {

    }
}
