/*
 * Comment-list view contract whose view adds no methods to MvpView.
 */
package com.norberex.reuse.comments.contracts;

import app.mvp.MvpView;

public interface CommentListContracts {

    public interface IView extends MvpView {

    }
}
