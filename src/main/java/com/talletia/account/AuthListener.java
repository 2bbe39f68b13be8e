package com.talletia.account;

/**
 * Result of a ZTE account authorization (ZteAuthManager.authorize).
 */
public interface AuthListener {
    void onZTEAuthSuccess(String token);

    void onZTEAuthError(int errCode, String errMsg);

    void onZTEAuthCancel();
}
