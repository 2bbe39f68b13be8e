package com.norberex.reuse.comments.contracts;

import app.mvp.MvpView;

public interface CommentsUpContracts {

    /**
     * Declares no methods; CommentsUpPresenter reaches the view only through showDialog.
     */
    public interface IView extends MvpView {

    }
}
