package com.dorlenia.user.contract;

import app.mvp.MvpView;

/**
 * Contract of the changing one profile field or image.
 */
public interface UploadUserInfoContract {

    public interface IView extends MvpView {
        /**
         * The change was saved.
         */
        void showUploadSuccess();

        /**
         * The change failed.
         */
        void showUploadError();
    }
}
