package com.norberex.reuse.share.contracts;

import app.mvp.MvpView;

public interface ShareContacts {

    /**
     * Declares no methods; SharePresenter uses only the view's context.
     */
    public interface IView extends MvpView {

    }
}
