/*
 * Declares an MVP view contract whose view adds nothing to MvpView.
 */
package com.dorlenia.topic.contract;

import app.mvp.MvpView;

public interface CircleManagerListContacts {

    public interface IView extends MvpView {

    }
}
