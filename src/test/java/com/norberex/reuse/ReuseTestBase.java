package com.norberex.reuse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.HostTestBase;
import standin.State;

/**
 * Shared setup of this part's tests: user 1 (Ada) logged in the way the login screens store a login; the server's
 * rows, the latest dialog, the clipboard.
 */
public abstract class ReuseTestBase extends HostTestBase {

    protected State.User me;

    @Before
    public void logInAda() throws Exception {
        me = host.logIn(server.state.user(1));
    }

    protected List<JsonObject> rows(String table) {
        return server.state.table(table).all();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String clipboard() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip() == null ? null : String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
