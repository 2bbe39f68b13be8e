package com.dorlenia.user;

import com.norberex.basecore.util.DataSaveUtils;

import app.http2.RetrofitManager;
import standin.State;

/**
 * The signed-in session a login leaves behind (the stored login flag, uid and token, and the token header), for
 * tests whose job starts after logging in.
 */
final class SignedIn {
    private SignedIn() {
    }

    static void as(State.User user, String token) {
        DataSaveUtils.getInstance().put("is_login", 1);
        DataSaveUtils.getInstance().put("user_uid", String.valueOf(user.id));
        DataSaveUtils.getInstance().put("user_nike_name", user.name());
        DataSaveUtils.getInstance().put("accesstoken", token);
        RetrofitManager.getInstance().addHeader("accesstoken", token);
    }
}
