package com.dorlenia.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.login.MainActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import standin.Host;
import standin.HostTestBase;
import standin.State;
import standin.routes.UserRoutes;

/**
 * Shared setup of the user part's tests: the seeded user logged in; opening a screen as a link does, the Me tab, and
 * what a user sees and taps on a screen.
 */
public abstract class UserTestBase extends HostTestBase {
    State.User me;

    @Before
    public void setUp() throws Exception {
        me = host.logIn(UserRoutes.PHONE);
    }

    /** Opens a screen by its route, as a link does, and returns its root view once it is in front. */
    View open(String route, Class<? extends Activity> type) {
        return open(ARouter.getInstance().build(route), type);
    }

    View open(Postcard link, Class<? extends Activity> type) {
        return host.open(type, link).getWindow().getDecorView();
    }

    /** Starts the app from its launcher and taps the Me tab of the main screen. */
    MainActivity openMeTab() {
        MainActivity main = host.launch(MainActivity.class);
        host.run(500);
        main.findViewById(com.dorlenia.login.R.id.tab_menu_my).performClick();
        host.run(300);
        return main;
    }

    boolean follows(State.User from, State.User to) {
        return !server.state.table("follows").where(row -> row.get("uid").getAsInt() == from.id
                && row.get("follow_uid").getAsInt() == to.id).isEmpty();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shows(View root, String text) {
        return Host.texts(root).contains(text);
    }

    /** The showing dialog's root, or null. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** Taps the first visible view showing the text (or the nearest clickable view around it). */
    static void tap(View root, String text) {
        View view = shown(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the view with the id in the list row that shows the text. */
    static void tapInRow(View root, String text, int id) {
        Host.rowOf(shown(root, text)).findViewById(id).performClick();
    }

    private static View shown(View root, String text) {
        View view = Host.withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\": " + Host.texts(root));
        }
        return view;
    }
}
