/*
 * Drives the forum app's screens under Robolectric through the helpers it inherits: open and
 * startApp launch screens, tap and touch act on views, shows and host.until run the looper until a
 * condition holds, and host.capture records the screen. Most tests call logIn before any screen
 * opens, so the first requests already carry the fan user's session. Results are checked on the
 * screens and in the server's state afterwards: forum.rows holds the tables, forum.objects the
 * uploaded files, forum.calls the request paths. Some tests write SpUtil preferences or change
 * server rows before starting, to reach a start state or a branch the default data does not give.
 */
package cn.talletia.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.talletia.bbs.ui.activity.GuideActivity;
import cn.talletia.bbs.ui.activity.MoreServiceActivity;
import cn.talletia.bbs.ui.activity.NavActivity;
import cn.talletia.bbs.ui.activity.NewsSearchActivity;
import cn.talletia.bbs.ui.activity.PreviewImageViewWebToolActivity;
import cn.talletia.bbs.ui.activity.WelcomeActivity;
import cn.talletia.bbs.ui.activity.CanvesActivity;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.ui.activity.common.LoveShootActivity;
import cn.talletia.bbs.ui.activity.forum.BetaForumDetailActivity;
import cn.talletia.bbs.ui.activity.forum.ForumDetailActivity;
import cn.talletia.bbs.ui.activity.forum.ForumMoredescActivity;
import cn.talletia.bbs.ui.activity.forum.ForumMsgChooseActivity;
import cn.talletia.bbs.ui.activity.forum.ForumSecondActivity;
import cn.talletia.bbs.ui.activity.forum.ForumSendActivity;
import cn.talletia.bbs.ui.activity.forum.NewsForumDetailActivity;
import cn.talletia.bbs.ui.activity.forum.SeedForumActivity;
import cn.talletia.bbs.ui.activity.login.LoginProtocolPrivateActivity;
import cn.talletia.bbs.ui.activity.login.LoginProtocolUserActivity;
import cn.talletia.bbs.ui.activity.me.MeShowUserInfoActivity;
import cn.talletia.bbs.ui.view.multi_image_selector.MultiImageSelectorActivity;
import cn.talletia.bbs.wxapi.WXMEntryActivity;

/** The old forum app: its start, home, forums, thread detail, posting and search. */
public class ForumAppTest extends ForumTestBase {

    /**
     * On the first run the welcome screen shows a policy dialog, and only accepting it leads
     * through the guide to NavActivity. The second welcome screen, with the policy accepted, shows
     * the ad that the later steps touch.
     */
    @Test
    public void firstStartAcceptsThePolicyThenGuideThenMainScreen() throws Exception {
        open(WelcomeActivity.class);
        host.run(500);
        host.capture("legacy_welcome");
        // Clicks ok on the policy dialog; nothing reaches the guide until this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_tv_ok).performClick();
        GuideActivity guide = host.waitFor(GuideActivity.class, 5000);
        assertNotNull(guide);
        guide.findViewById(R.id.guide_btn_start).performClick();
        assertNotNull(host.waitFor(NavActivity.class, 5000));
        assertTrue(shows("X1 系统更新说明", 8000));
        host.capture("legacy_start");
        // Opened again after the first run, so this screen comes up with the ad rather than the
        // policy dialog.
        WelcomeActivity again = open(WelcomeActivity.class);
        host.run(500);
        host.capture("legacy_start_ad");
        // touch goes through the window, so the welcome layout must be on top and at least 24dp in
        // each direction for the ad to open.
        touch(again.findViewById(R.id.activity_welcome));
        NewsForumDetailActivity ad = host.waitFor(NewsForumDetailActivity.class, 5000);
        assertEquals("1", ad.getIntent().getStringExtra("tid"));
        // Holds the main screen from before the ad, so the check after toback can tell a newly
        // started NavActivity from it.
        NavActivity main = host.last(NavActivity.class);
        ad.toback();
        // Leaving the ad must start a fresh NavActivity, not bring back the held one.
        assertNotSame(main, host.waitFor(NavActivity.class, 5000));
    }

    @Test
    public void anAdWithoutItsPictureGoesOnToTheMainScreen() throws Exception {
        // Puts the preferences in the state a previous start would leave: the policy accepted, and
        // ad picture, link and title lists whose first comma-separated items have a link and title
        // but an empty picture.
        cn.talletia.bbs.utils.SpUtil.putBoolean(host.app, "WELCOME_USER_BLAME", true);
        cn.talletia.bbs.utils.SpUtil.putString(host.app, "adpicture", ",https://forum.example/static/picture.png");
        cn.talletia.bbs.utils.SpUtil.putString(host.app, "adhref", "forum.php?mod=app_thread_detail&tid=1,");
        cn.talletia.bbs.utils.SpUtil.putString(host.app, "adtitle", "X1,");
        // startApp returns null if NavActivity does not appear within 8 seconds, so this fails if
        // the ad screen stops the start.
        assertNotNull(startApp());
    }

    @Test
    public void homeShowsBannersServicesAndHotThreads() throws Exception {
        logIn(forum.fan);
        startApp();
        assertTrue(shows("论坛系统维护公告", 8000));
        assertTrue(shows("X1 系统更新说明", 8000));
        host.capture("legacy_home");
        // The banner's first child is its ViewPager, and clicking the pager's first page opens
        // that banner's web page.
        com.stx.xhb.xbanner.XBanner banner = host.front().findViewById(R.id.xbanner);
        ((androidx.viewpager.widget.ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
        CommonWebActivity web = host.waitFor(CommonWebActivity.class, 5000);
        // The banner's title reaches the web screen as its "toptitle" extra.
        assertEquals("X1 新品发布", web.getIntent().getStringExtra("toptitle"));
        web.finish();
        host.waitFor(NavActivity.class, 5000);
        // tap climbs from the view showing the text to the first view with a click listener, or
        // clicks its row if the view sits in a list.
        tap("更多");
        assertNotNull(host.waitFor(MoreServiceActivity.class, 5000));
        assertTrue(shows("我要求助", 5000));
        host.capture("legacy_more_service");
        host.front().finish();
        host.waitFor(NavActivity.class, 5000);
        tap("X1 系统更新说明");
        NewsForumDetailActivity detail = host.waitFor(NewsForumDetailActivity.class, 5000);
        assertEquals("1", detail.getIntent().getStringExtra("tid"));
        detail.getWindow().getDecorView().clearFocus();
        // shareText is called directly with the thread's title and share link and an empty third
        // argument; after half a second of looper time the share popup must be showing.
        detail.shareText("X1 系统更新说明", "https://forum.example/forum.php?mod=viewthread&tid=1", "");
        host.run(500);
        assertTrue(shadowOf(host.app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aNoticeLinkWithoutTheThreadSuffixOpensAsAPage() throws Exception {
        // The first scrolling notice now points at an app_notice link rather than a thread detail,
        // so tapping it opens CommonWebActivity with the link passed through unchanged as "link".
        forum.rows("roll_board").get(0).addProperty("href", "forum.php?mod=app_notice&tid=12");
        logIn(forum.fan);
        startApp();
        assertTrue(shows("论坛系统维护公告", 8000));
        tap("论坛系统维护公告");
        CommonWebActivity web = host.waitFor(CommonWebActivity.class, 5000);
        assertEquals("forum.php?mod=app_notice&tid=12", web.getIntent().getStringExtra("link"));
    }

    @Test
    public void forumsOpenSectionsSubForumsAndThreadLists() throws Exception {
        logIn(forum.fan);
        NavActivity nav = startApp();
        // The second tab lists the forum sections.
        nav.findViewById(R.id.tab_ll_2).performClick();
        assertTrue(shows("配件专区", 8000));
        host.capture("legacy_forums");
        tap("配件专区");
        assertNotNull(host.waitFor(SeedForumActivity.class, 5000));
        assertTrue(shows("充电器", 5000));
        host.capture("legacy_seed_forum");
        tap("保护壳");
        // This sub-forum has no threads in the server data, so its screen ends up showing the
        // no-data panel.
        ForumSecondActivity empty = host.waitFor(ForumSecondActivity.class, 5000);
        // The list loads asynchronously, so the panel is waited for before it is checked.
        host.until(() -> empty.findViewById(R.id.forum_rl_nodata).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.forum_rl_nodata).getVisibility());
        // Finishes the empty list and then the section screen, returning to the main screen's
        // forum tab.
        empty.finish();
        host.front().finish();
        host.waitFor(NavActivity.class, 5000);
        tap("X1 系列");
        ForumSecondActivity section = host.waitFor(ForumSecondActivity.class, 5000);
        assertTrue(shows("X1 夜景拍摄体验", 5000));
        host.capture("legacy_forum_threads");
        android.view.ViewGroup moderators = section.findViewById(R.id.second_ll_banzhu);
        // Moderator avatars are added once the section data arrives; their count is kept to
        // compare after a refresh.
        assertTrue(host.until(() -> moderators.getChildCount() > 0, 5000));
        int avatars = moderators.getChildCount();
        // A refresh must replace the moderator avatars rather than add a second set, so after 1.5
        // seconds the count is unchanged.
        section.onRefresh();
        host.run(1500);
        assertEquals(avatars, moderators.getChildCount());
        tap("X1 夜景拍摄体验");
        // The tapped thread opens with its tid, "3", as the extra.
        assertEquals("3", host.waitFor(NewsForumDetailActivity.class, 5000).getIntent().getStringExtra("tid"));
    }

    @Test
    public void sectionDetailShowsTheForumAndCollectsIt() throws Exception {
        logIn(forum.fan);
        ForumMoredescActivity detail = open(ForumMoredescActivity.class, new Intent().putExtra("fid", "21"));
        assertTrue(shows("手机摄影作品", 5000));
        host.capture("legacy_forum_moredesc");
        detail.findViewById(R.id.md_tv_collect).performClick();
        // Waits until a section_collect row for fid 21 exists; the assertion then also requires it
        // to belong to the fan user.
        host.until(() -> !forum.rows("section_collect").stream().noneMatch(r -> r.get("fid").getAsInt() == 21), 5000);
        assertTrue(forum.rows("section_collect").stream().anyMatch(r -> r.get("uid").getAsInt() == forum.fan.id && r.get("fid").getAsInt() == 21));
    }

    @Test
    public void threadDetailPageCallsOpenUserHomeImagePreviewAndDrawing() throws Exception {
        logIn(forum.fan);
        ForumDetailActivity detail = open(ForumDetailActivity.class, new Intent().putExtra("tid", "3").putExtra("pid", "7"));
        String page = shadowOf((android.webkit.WebView) detail.findViewById(R.id.detail_wv)).getLastLoadedUrl();
        // The page URL must carry both ids; "&pid=7&" requires pid to sit between two other
        // parameters.
        assertTrue(page, page.contains("tid=3") && page.contains("&pid=7&"));
        // Called directly, as the page would call it, with the other user's id; the user's home
        // page must then show that user's name.
        detail.toMeOherActivity(String.valueOf(forum.shutter.id));
        assertNotNull(host.waitFor(MeShowUserInfoActivity.class, 5000));
        assertTrue(shows("shutter", 5000));
        host.capture("legacy_user_home");
        host.front().finish();
        host.waitFor(ForumDetailActivity.class, 5000);
        // toCanves opens the drawing screen on top of the detail page.
        detail.toCanves();
        assertNotNull(host.waitFor(CanvesActivity.class, 5000));
        host.capture("legacy_canvas");
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(standin.routes.ForumRoutes.PICTURE);
        pictures.add("https://forum.example/static/banner1.png");
        // The preview screen takes its pictures as the "list" extra, here two URLs.
        open(PreviewImageViewWebToolActivity.class, new Intent().putExtra("list", pictures));
        host.run(1000);
        host.capture("legacy_image_preview");
    }

    @Test
    public void closingThreadPagesLeavesTheAppRunning() throws Exception {
        logIn(forum.fan);
        // Each detail screen is opened and finished straight away; neither may end the process.
        open(ForumDetailActivity.class, new Intent().putExtra("tid", "3")).finish();
        open(BetaForumDetailActivity.class, new Intent().putExtra("tid", "3")).finish();
        host.run(500);
        // After half a second of looper time the beta page has gone through to destroyed.
        assertTrue(host.last(BetaForumDetailActivity.class).isDestroyed());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void feedbackPageBridgeIsOnlyForForumPages() throws Exception {
        logIn(forum.fan);
        BetaForumDetailActivity page = open(BetaForumDetailActivity.class, new Intent().putExtra("tid", "3"));
        WebView web = page.findViewById(R.id.detail_wv);
        // The forum page registers the "zte" JavaScript interface; handling a URL on another host
        // removes it, and a forum.example URL puts it back.
        assertNotNull(shadowOf(web).getJavascriptInterface("zte"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/page");
        assertNull(shadowOf(web).getJavascriptInterface("zte"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://forum.example/forum.php?mod=app_feedback_test");
        assertNotNull(shadowOf(web).getJavascriptInterface("zte"));
    }

    @Test
    public void atPickerBackLeavesTheSearchFirstAndOtherKeysDoNothing() throws Exception {
        logIn(forum.fan);
        ForumMsgChooseActivity choose = open(ForumMsgChooseActivity.class);
        assertTrue(shows("shutter", 5000));
        // A key other than back must leave the screen open.
        press(choose, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(choose.isFinishing());
        ((EditText) choose.findViewById(R.id.search_edit_name)).setText("shut");
        choose.findViewById(R.id.search_iv_1).performClick();
        host.run(500);
        // With search results showing, the first back returns to choose_ll_1 and keeps the screen;
        // only the second back finishes it.
        press(choose, KeyEvent.KEYCODE_BACK);
        assertFalse(choose.isFinishing());
        assertEquals(View.VISIBLE, choose.findViewById(R.id.choose_ll_1).getVisibility());
        press(choose, KeyEvent.KEYCODE_BACK);
        assertTrue(choose.isFinishing());
    }

    /**
     * Sends a key's down and then its up event, then runs the looper 100 ms so the screen's
     * handling takes effect before the caller checks.
     */
    private void press(android.app.Activity activity, int key) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        host.run(100);
    }

    @Test
    public void postingAThreadWithAMentionAndTwoPicturesListsItInTheSection() throws Exception {
        // Installs the device media and adds two pictures, a landscape 800x600 and a portrait
        // 600x800, for the picker to list.
        com.dorlenia.edit.PhoneMedia.install();
        com.dorlenia.edit.PhoneMedia.addPicture("sea.jpg", 800, 600, java.awt.Color.BLUE);
        com.dorlenia.edit.PhoneMedia.addPicture("hill.jpg", 600, 800, java.awt.Color.GREEN);
        logIn(forum.fan);
        ForumSecondActivity section = open(ForumSecondActivity.class, new Intent().putExtra("fid", "11"));
        assertTrue(shows("X1 夜景拍摄体验", 5000));
        // The release icon on the section's title bar opens the compose screen.
        section.findViewById(R.id.title_iv_release).performClick();
        ForumSendActivity send = host.waitFor(ForumSendActivity.class, 5000);
        ((EditText) send.findViewById(R.id.forum_send_et_subject)).setText("X1 续航实测");
        ((EditText) send.findViewById(R.id.forum_send_et_message)).setText("一天一充没问题");
        // touch rather than performClick, so the @ icon must be visible, on top and at least 24dp
        // across.
        touch(send.findViewById(R.id.forum_send_iv_at));
        ForumMsgChooseActivity choose = host.waitFor(ForumMsgChooseActivity.class, 5000);
        assertTrue(shows("shutter", 5000));
        host.capture("legacy_at_picker");
        // Choosing the user and committing returns to the compose screen with the mention added.
        tap("shutter");
        choose.findViewById(R.id.forum_title_iv_commit).performClick();
        host.run(100);
        touch(send.findViewById(R.id.forum_send_iv_pic));
        MultiImageSelectorActivity pictures = host.waitFor(MultiImageSelectorActivity.class, 5000);
        android.widget.GridView grid = pictures.findViewById(R.id.selector_gv_images);
        // Picks the grid items at positions 1 and 2, using each position as its id; the compose
        // screen then reports two pictures.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        pictures.findViewById(R.id.selector_tv_commit).performClick();
        assertTrue(shows("图片 2 张", 5000));
        touch(send.findViewById(R.id.forum_send_tv_send));
        // After sending, the same section screen instance comes back to the front and lists the
        // new thread.
        assertEquals(section, host.waitFor(ForumSecondActivity.class, 8000));
        assertTrue(shows("X1 续航实测", 8000));
        host.capture("legacy_posted");
        JsonObject posted = forum.rows("threads").stream().filter(t -> t.get("subject").getAsString().equals("X1 续航实测"))
                .findFirst().get();
        // The mention is appended to the typed message after a space, as "@shutter".
        assertEquals("一天一充没问题 @shutter", posted.get("message").getAsString());
        assertEquals(forum.fan.id, posted.get("authorid").getAsInt());
        // Each of the two attachment keys must name a file the server stored.
        assertEquals(2, posted.getAsJsonArray("attachment").size());
        for (com.google.gson.JsonElement key : posted.getAsJsonArray("attachment")) {
            assertTrue(forum.objects.containsKey(key.getAsString()));
        }
    }

    @Test
    public void photoTopicsOpenFromTheHomeMenu() throws Exception {
        logIn(forum.fan);
        startApp();
        assertTrue(shows("爱拍", 8000));
        tap("爱拍");
        LoveShootActivity shoot = host.waitFor(LoveShootActivity.class, 5000);
        assertNotNull(shoot);
        host.run(500);
        host.capture("legacy_love_shoot");
        // The page's log-in call opens the WeChat sign-in.
        shoot.toLogin();
        assertNotNull(host.waitFor(WXMEntryActivity.class, 5000));
    }

    @Test
    public void aPhotoTopicPictureThatCannotBeUploadedIsReported() throws Exception {
        com.dorlenia.edit.PhoneMedia.install();
        java.io.File sea = com.dorlenia.edit.PhoneMedia.addPicture("sea.jpg", 800, 600, java.awt.Color.BLUE);
        logIn(forum.fan);
        LoveShootActivity shoot = open(LoveShootActivity.class);
        // Stops legacy before the picture call, so the upload cannot finish and the screen reports
        // base_up_pic as its latest toast.
        legacy.stop();
        // hello(true) starts the picture call that opens the picker which pick answers.
        shoot.hello(true);
        pick(shoot, sea);
        assertTrue(host.until(() -> shoot.getString(R.string.base_up_pic).equals(standin.Host.lastToast()), 5000));
    }

    @Test
    public void aSecondPictureUploadOnAThreadPageInsertsOnlyTheNewPicture() throws Exception {
        com.dorlenia.edit.PhoneMedia.install();
        java.io.File sea = com.dorlenia.edit.PhoneMedia.addPicture("sea.jpg", 800, 600, java.awt.Color.BLUE);
        java.io.File hill = com.dorlenia.edit.PhoneMedia.addPicture("hill.jpg", 600, 800, java.awt.Color.GREEN);
        logIn(forum.fan);
        BetaForumDetailActivity page = open(BetaForumDetailActivity.class, new Intent().putExtra("tid", "3"));
        WebView web = page.findViewById(R.id.detail_wv);
        page.hello(true);
        pick(page, sea);
        // The first picture shows up in the page's last loaded URL once uploaded.
        assertTrue(host.until(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("sea"), 8000));
        page.hello(true);
        pick(page, hill);
        assertTrue(host.until(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("hill"), 8000));
        // After the second upload the last loaded URL names only the new picture, not the first
        // one again.
        assertFalse(shadowOf(web).getLastLoadedUrl().contains("sea"));
    }

    /** The picture picker that the page's picture call opened answers with the picture. */
    private void pick(android.app.Activity page, java.io.File picture) {
        // The picker is the next activity the page started for a result; it is answered with
        // RESULT_OK and a one-item "select_result" list holding the file's path.
        Intent selector = shadowOf(page).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>(java.util.Collections.singletonList(picture.getPath()));
        shadowOf(page).receiveResult(selector, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
    }

    @Test
    public void searchFindsPostsAndUsers() throws Exception {
        logIn(forum.fan);
        NewsSearchActivity search = open(NewsSearchActivity.class);
        EditText box = search.findViewById(R.id.search_ed_name);
        box.setText("续航");
        // The search key on the keyboard runs the search for the text in the box.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows("X1 系统更新说明", 5000));
        host.capture("legacy_search_posts");
        // Switches the search to users before searching again.
        search.findViewById(R.id.me_rl_in2).performClick();
        box.setText("shut");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows("shutter", 5000));
        host.capture("legacy_search_users");
    }

    @Test
    public void policyDialogOpensUserAgreementAndPrivacyPages() throws Exception {
        open(WelcomeActivity.class);
        host.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_tv_two_user_xy1).performClick();
        assertNotNull(host.waitFor(LoginProtocolUserActivity.class, 5000));
        host.capture("legacy_user_agreement");
        host.front().finish();
        // After the agreement screen is finished, the policy dialog is still the latest dialog,
        // and its privacy link opens the privacy page.
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_tv_two_user_xy4).performClick();
        assertNotNull(host.waitFor(LoginProtocolPrivateActivity.class, 5000));
        host.capture("legacy_privacy");
    }

    @Test
    public void emptySearchIsRefusedWithoutAsking() throws Exception {
        NewsSearchActivity search = open(NewsSearchActivity.class);
        // Marks how many requests were made before, so only requests after the empty search are
        // checked.
        int before = forum.calls.size();
        ((EditText) search.findViewById(R.id.search_ed_name)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.run(300);
        assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());
        // No request starting with search/search_result may follow an empty search.
        assertTrue(forum.calls.subList(before, forum.calls.size()).stream().noneMatch(c -> c.startsWith("search/search_result")));
    }

    @Test
    public void withoutNetworkHomeShowsOfflinePanelAndReloadFillsIt() throws Exception {
        // Keeps the active network so it can be restored, then clears it so the app starts
        // offline.
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Marks the policy as accepted so the start goes on to the main screen without the dialog.
        cn.talletia.bbs.utils.SpUtil.putBoolean(host.app, "WELCOME_USER_BLAME", true);
        NavActivity nav = startApp();
        host.run(1000);
        assertEquals(View.VISIBLE, nav.findViewById(R.id.main_ll_no_net).getVisibility());
        // Restores the network before the reload, which then fills the home screen.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        nav.findViewById(R.id.main_tv_no_net_loading).performClick();
        assertTrue(shows("X1 系统更新说明", 8000));
    }
}
