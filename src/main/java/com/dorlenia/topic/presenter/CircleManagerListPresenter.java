/*
 * Ties the circle manager list view to a presenter with no members of its own, so its behaviour
 * comes from BasePresenter and CircleManagerListPresenter2.
 */
package com.dorlenia.topic.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.topic.contract.CircleManagerListContacts;

import app.topic.presenter.CircleManagerListPresenter2;

public class CircleManagerListPresenter extends BasePresenter<CircleManagerListContacts.IView> implements CircleManagerListPresenter2 {
}
