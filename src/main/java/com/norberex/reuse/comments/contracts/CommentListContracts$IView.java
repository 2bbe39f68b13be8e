package com.norberex.reuse.comments.contracts;

import app.mvp.MvpView;

/**
 * Declares no methods; CommentListPresenter hands its results to callbacks passed with each call.
 */
public interface CommentListContracts$IView extends MvpView {

}
