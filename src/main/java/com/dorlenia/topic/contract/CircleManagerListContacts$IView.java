package com.dorlenia.topic.contract;

import app.mvp.MvpView;

/**
 * Declares no callbacks beyond those inherited from MvpView; it only fixes the view type.
 */
public interface CircleManagerListContacts$IView extends MvpView {

}
