/*
 * Drives the app under Robolectric from its launcher entry, through the splash, to the main
 * screen, with a scripted server whose tables and held routes each test shapes before launching.
 * Each test seeds state first: a returning or logged-in user, start-screen ad rows, or the app
 * info row. It then launches and polls with host.until or host.waitFor, because server answers and
 * activity starts arrive asynchronously on the looper. Holding URL_LOGIN_START_SCREEN keeps the
 * splash alive until its settings are stored, so those values can be read before the hold is
 * released. showsAny matches server rows against the texts visible on screen.
 */
package com.dorlenia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.constant.app.URLPath;
import com.dorlenia.login.activity.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.talletia.bbs.activity.SplashActivity;
import standin.Host;
import standin.State;
import standin.routes.StartRoutes;

/**
 * The start: launcher, splash, main screen with its tabs and start-up steps.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends LoginTestBase {

    @Test
    public void launcherOpensMainScreenWithTabsAndServerSettings() {
        // Marks the user as having started before, which is why the privacy dialog must be absent
        // at the end.
        host.returningUser();
        // The start screen's answer comes after the settings', so the splash is still there to store them.
        server.hold(URLPath.URL_LOGIN_START_SCREEN);
        // launch() with no class starts the launcher activity, and the instanceof check proves
        // that activity is the splash.
        assertTrue(host.launch() instanceof SplashActivity);
        // Polls for up to 5000 ms for the weixin setting to be stored, which happens while the
        // start-screen answer is still held.
        assertTrue(host.until(() -> "1".equals(DataSaveUtils.getInstance().getString("key_show_weixin_login")), 5000));
        // Releasing the hold lets the splash finish its start-screen request and move on to the
        // main screen.
        server.release(URLPath.URL_LOGIN_START_SCREEN);
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        assertNotNull(main);
        // Runs the looper for 500 ms so the tab fragments exist and the menu is filled before they
        // are counted.
        host.run(500);
        // Four tab pages asked of the router in tab order, home selected; the publish slot in the middle.
        assertEquals(4, main.fragments.size());
        // Five menu items against four fragments: the extra item is the publish slot, which has no
        // page of its own.
        assertEquals(5, main.binding.navView.getMenu().size());
        assertEquals(R.id.tab_menu_home, main.binding.navView.getSelectedItemId());
        // tabIndex 0 is the home page, which matches the selected home menu item.
        assertEquals(0, main.tabIndex);
        // The splash stored the settings the server sent.
        assertEquals("1", DataSaveUtils.getInstance().getString("key_show_weixin_login"));
        // The hint text comes from the server's settings answer, so equality shows the splash
        // stored it unchanged.
        assertEquals("Share something new", DataSaveUtils.getInstance().getString("key_preferences_edit_dynamic_hint"));
        // A returning user gets no privacy dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fourTabsShowWhatTheServerHolds() {
        host.returningUser();
        // logIn returns the seeded user for that phone; its id and name select the notices and the
        // profile text expected below.
        State.User user = host.logIn(standin.routes.LoginRoutes.PHONE);
        MainActivity main = host.launch(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        // Only the tab in front is visible: each check reads the page of that tab.
        assertTrue(host.until(() -> showsAny(screen, server.state.table("posts").all(), "title"), 5000));
        // Selecting by menu id brings another page to the front, so each poll below waits for that
        // page's own load.
        main.binding.navView.setSelectedItemId(R.id.tab_menu_circle);
        assertTrue(host.until(() -> showsAny(screen, server.state.table("circles").all(), "name"), 5000));
        main.binding.navView.setSelectedItemId(R.id.tab_menu_news);
        // Only notices owned by this user count, so notices belonging to other users on screen
        // would not satisfy the check.
        assertTrue(host.until(() -> showsAny(screen, server.state.table("news_notices")
                .where(notice -> notice.get("owner").getAsInt() == user.id), "title"), 5000));
        main.binding.navView.setSelectedItemId(R.id.tab_menu_my);
        assertTrue(host.until(() -> Host.texts(screen).contains(user.name()), 5000));
        // The me tab is the fifth menu item but has index 3, because tabIndex counts pages and the
        // publish slot has none.
        assertEquals(3, main.tabIndex);
    }

    /**
     * Returns true at the first row whose field text appears among the screen's texts. Rows
     * without the field are skipped, and an empty row list gives false. Matching is exact string
     * equality, so a shortened title would not count.
     */
    private static boolean showsAny(View screen, List<JsonObject> rows, String field) {
        List<String> texts = Host.texts(screen);
        for (JsonObject row : rows) {
            if (row.has(field) && texts.contains(row.get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void messagesTabAsksLoggedOutUserToLogIn() {
        // The user is returning but never logs in, so the messages tab is guarded.
        host.returningUser();
        MainActivity main = host.launch(MainActivity.class);
        main.binding.navView.setSelectedItemId(R.id.tab_menu_news);
        // Selecting the messages tab opens the phone login screen instead of switching tabs.
        assertNotNull(host.waitFor(PhoneLoginActivity.class, 5000));
        // tabIndex stays 0: the switch is refused and home remains the current page.
        assertEquals(0, main.tabIndex);
    }

    @Test
    public void meTabShowsItsPageForLoggedInUser() {
        host.returningUser();
        host.logIn(standin.routes.LoginRoutes.PHONE);
        MainActivity main = host.launch(MainActivity.class);
        main.binding.navView.setSelectedItemId(R.id.tab_menu_my);
        // Lets the fragment transaction commit before the fragment's state is read.
        host.run(300);
        assertEquals(3, main.tabIndex);
        // assertSame checks identity: the current fragment is the very instance stored at index 3,
        // not a new one.
        assertSame(main.fragments.get(3), main.currentFragment);
        // A fragment can be added yet hidden, so both conditions together show it is the page on
        // display.
        assertTrue(main.currentFragment.isAdded() && !main.currentFragment.isHidden());
    }

    @Test
    public void splashShowsStartScreenAdThenMainScreen() {
        host.returningUser();
        JsonObject ad = new JsonObject();
        // Built with the splash's own START_SCREEN_TYPE and an image served from the test server
        // at baseUrl plus StartRoutes.PICTURE.
        ad.addProperty("type", SplashActivity.START_SCREEN_TYPE);
        ad.addProperty("img", server.baseUrl() + StartRoutes.PICTURE);
        ad.addProperty("action_type", "81");
        ad.addProperty("txt", "See the new season");
        server.state.table("start_screens").insert(ad);

        SplashActivity splash = (SplashActivity) host.launch();
        // The result of until is not asserted here; if the banner never shows, the visibility
        // asserts below fail instead.
        host.until(() -> splash.binding.splashBanner.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, splash.binding.skipTv.getVisibility());
        // The count-down starts at 3.
        assertEquals("Skip 3", splash.binding.skipTv.getText().toString());
        ViewPager pager = splash.binding.splashBanner;
        // One ad row gives a pager of exactly one page.
        assertEquals(1, pager.getAdapter().getCount());
        TextView button = pager.getChildAt(0).findViewById(R.id.show_detail);
        assertEquals("See the new season", button.getText().toString());
        // The count-down runs, then the main screen opens.
        advance(1000);
        host.run(50);
        // advance(1000) moved the clock by one tick of the count-down, so 3 became 2, and the
        // splash is still open.
        assertEquals("Skip 2", splash.binding.skipTv.getText().toString());
        assertFalse(splash.isFinishing());
        // A further 2500 ms brings the total to 3500 ms, past the three-second count-down, so the
        // splash hands over to the main screen.
        advance(2500);
        assertNotNull(host.waitFor(MainActivity.class, 5000));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdClickOpensMainScreenAndTheAdsLink() {
        host.returningUser();
        JsonObject ad = new JsonObject();
        ad.addProperty("type", SplashActivity.START_SCREEN_TYPE);
        ad.addProperty("img", server.baseUrl() + StartRoutes.PICTURE);
        ad.addProperty("action_type", "81");
        server.state.table("start_screens").insert(ad);

        SplashActivity splash = (SplashActivity) host.launch();
        host.until(() -> splash.binding.splashBanner.getVisibility() == View.VISIBLE, 5000);
        // Clicks detail_btn on the pager's only page to trigger the ad's action.
        host.click(splash.binding.splashBanner.getChildAt(0).findViewById(R.id.detail_btn));
        // Link type 81 is the login screen, opened over the main screen.
        assertNotNull(host.waitFor(PhoneLoginActivity.class, 5000));
        // The splash still closes even though the ad's link opened a different screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutAdGoesStraightToMainScreen() {
        host.returningUser();
        SplashActivity splash = (SplashActivity) host.launch();
        assertNotNull(host.waitFor(MainActivity.class, 5000));
        // With no ad rows the banner never becomes visible.
        assertEquals(View.GONE, splash.binding.splashBanner.getVisibility());
    }

    @Test
    public void firstStartShowsPrivacyDialogBeforeAnyAdAndAgreeingIsKept() {
        // No returningUser call here, so this launch is a first start.
        JsonObject ad = new JsonObject();
        ad.addProperty("type", SplashActivity.START_SCREEN_TYPE);
        ad.addProperty("img", server.baseUrl() + StartRoutes.PICTURE);
        ad.addProperty("action_type", "80");
        server.state.table("start_screens").insert(ad);
        DataSaveUtils.getInstance().put("key_home_recommend_user", true);

        SplashActivity splash = (SplashActivity) host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        // On a first start the ad is not shown, even though an ad row exists.
        assertEquals(View.GONE, splash.binding.splashBanner.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Start-up waits at step 1 while the dialog is open.
        assertEquals(1, main.startupStep);
        // Agreeing records the version and policy and the start-up goes on (the update check is step 1).
        host.click(dialog.findViewById(com.dorlenia.common.R.id.btn_two_option_right));
        assertFalse(dialog.isShowing());
        assertTrue(main.startupStep > 1);
        // Agreeing stores the running app's version name, so a later start can compare against it.
        assertEquals(DeviceUtils2.getAppVersionName(), DataSaveUtils.getInstance().getString("key_last_app_version"));
        assertEquals(DataSaveUtils.getInstance().getString("key_app_policy_agreement"),
                DataSaveUtils.getInstance().getString("key_last_app_policy"));
    }

    @Test
    public void changedPrivacyPolicyAsksAgain() {
        host.returningUser();
        // A policy value that differs from the one the returning user already agreed to.
        String policy = "https://www.vendor.example/cn/Privacy-Policy/forum?v=2";
        server.state.table("app_info").all().get(0).addProperty("privacyAgreement", policy);
        server.hold(URLPath.URL_LOGIN_START_SCREEN);
        host.launch();
        // Waits until the splash has stored the new policy, while the start-screen answer is still
        // held.
        assertTrue(host.until(() -> policy.equals(DataSaveUtils.getInstance().getString("key_app_policy_agreement")), 5000));
        server.release(URLPath.URL_LOGIN_START_SCREEN);
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        // Even for a returning user, the dialog comes back once the stored policy has changed.
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals(1, main.startupStep);
    }
}
