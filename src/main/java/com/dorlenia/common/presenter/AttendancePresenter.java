package com.dorlenia.common.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.presenter.contracts.AttendanceContracts;

import app.presenter2.AttendanceLifecycleObserver;

/**
 *
 * Description:考勤 Presenter
 */
public class AttendancePresenter  extends BasePresenter<AttendanceContracts.IView> implements AttendanceLifecycleObserver {
}
