/*
 * Adds no members of its own; its behaviour comes from BasePresenter and the interface it
 * implements.
 */
package com.dorlenia.user.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.user.contract.MyLookHistoryContract;

import presenter.MyLookHistoryPresenter2;

public class MyLookHistoryPresenter extends BasePresenter<MyLookHistoryContract.IView> implements MyLookHistoryPresenter2 {
}
