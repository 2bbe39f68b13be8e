package com.norberex.reuse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.http2.RetrofitManager;
import standin.ForumServer;
import standin.Host;
import standin.State;

/**
 * Shared setup of this part's tests: the stand-in server, the host, and user 1 (Ada) logged in
 * the way the login screens store a login.
 */
public abstract class ReuseTestBase {

    protected ForumServer server;
    protected Host host;
    protected State.User me;

    @Before
    public void startServer() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
        me = server.state.user(1);
        String token = server.state.logIn(me);
        DataSaveUtils.getInstance().put("is_login", 1);
        DataSaveUtils.getInstance().put("user_uid", String.valueOf(me.id));
        DataSaveUtils.getInstance().put("accesstoken", token);
        RetrofitManager.getInstance().addHeader("accesstoken", token);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    protected List<JsonObject> rows(String table) {
        return server.state.table(table).all();
    }

    /** The first view under root whose text is the given text. */
    protected static TextView textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String clipboard() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip() == null ? null : String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    /** Text of the latest toast; ToastUtils shows its text in a view of its own. */
    protected static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        List<String> texts = Host.texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
