package com.tencent.tauth;

/*
 * Stand-in for the QQ Connect SDK (not served): result callbacks of a QQ request.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
