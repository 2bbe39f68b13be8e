package com.norberex.reuse.comments.contracts;

import app.mvp.MvpView;

/**
 * Declares no methods; CommentsUpPresenter reaches the view only through showDialog2.
 */
public interface CommentsUpContracts$IView extends MvpView {

}
