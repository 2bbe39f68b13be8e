/*
 * Declares the copy-text and share callbacks that the poster share activity's buttons call.
 */
package com.dorlenia.user.activity.postershare;

import app.mvp.MvpView;

public interface IBasePosterShareView extends MvpView {

    String getCopyText();

    void shareToWeibo();

    void shareToWechat();

    void shareToWechatMoments();

    void shareToQq();
}
