package com.dorlenia.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.norberex.basecore.util.DataSaveUtils;

import java.time.Duration;

import standin.HostTestBase;
import standin.State;

/**
 * Shared steps of the login part's tests: typing, the main thread's clock, the seeded users and the stored log-in.
 */
public abstract class LoginTestBase extends HostTestBase {

    protected void type(View field, String text) {
        ((EditText) field).setText(text);
        host.run(50);
    }

    /** Lets time pass on the main thread's clock (count-downs, delayed work). */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected State.User user(String phone) {
        return server.state.userByPhone(phone);
    }

    protected boolean loggedIn() {
        return DataSaveUtils.getInstance().getIntOrDefault("is_login", 0) == 1;
    }
}
