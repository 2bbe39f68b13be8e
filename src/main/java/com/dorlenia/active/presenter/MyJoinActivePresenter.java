/*
 * Binds the joined-activities view to the base presenter and adds no requests or state of its own.
 */
package com.dorlenia.active.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.MyJoinActiveContract;

import activity.MyJoinActiveLifecycle;

public class MyJoinActivePresenter extends BasePresenter<MyJoinActiveContract.IView> implements MyJoinActiveLifecycle {
}
