/*
 * Declares the view side of the applicant list: an empty state, a first page that replaces the
 * rows, and later pages that are appended to them.
 */
package com.dorlenia.active.contract;

import com.dorlenia.basebean.resp.RespAllApplyList;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of the applicants of an activity.
 */
public interface ActivityUserContract {

    interface IView extends MvpView {
        void showApplyEmpty();

        void showApplyList(List<RespAllApplyList> applyList);

        void appendApplyList(List<RespAllApplyList> applyList);
    }
}
