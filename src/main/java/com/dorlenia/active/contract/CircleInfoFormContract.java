package com.dorlenia.active.contract;

import com.dorlenia.basebean.resp.RespCircleInfoForm;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of the sign-up form of an activity.
 */
public interface CircleInfoFormContract {

    interface IView extends MvpView {
        /**
         * The form could not be loaded.
         */
        void onFormLoadFailed();

        void showFormList(List<RespCircleInfoForm> data);

        /**
         * The form was sent.
         */
        void onFormSent();
    }
}
