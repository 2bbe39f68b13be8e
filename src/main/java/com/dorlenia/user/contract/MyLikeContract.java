package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespUserContent;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of the liked contents of a user.
 */
public interface MyLikeContract {

    public interface IView extends MvpView {
        /**
         * Shows a page of liked contents.
         */
        void showLikedContents(List<RespUserContent> contents);
    }
}
