/*
 * Drives the user part's settings screens end to end under Robolectric. Each test opens a screen
 * by its router path and acts on its views by id or by visible text. It then polls with host.until
 * until the server's state, the signed-in user me, or the app preferences in DataSaveUtils show
 * the change. host.run gives posted work time to finish, so clicks that post work or start screens
 * are followed by a pause or a poll. The phone change walks through three screens and uses
 * enterSmsCode, which reads the code the server generated. The dark mode and server switch tests
 * restore the security manager and stop the second server in finally blocks.
 */
package com.dorlenia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dorlenia.login.MainActivity;
import com.dorlenia.user.activity.BlackThemeActivity;
import com.dorlenia.user.activity.CountryListActivity;
import com.dorlenia.user.activity.EditInfoActivity;
import com.dorlenia.user.activity.ModifyNameActivity;
import com.dorlenia.user.activity.MyAboutNorberexActivity;
import com.dorlenia.user.activity.MyBlackActivity;
import com.dorlenia.user.activity.MyCaptchaActivity;
import com.dorlenia.user.activity.MyFeedBackActivity;
import com.dorlenia.user.activity.MyNewPhoneActivity;
import com.dorlenia.user.activity.MyOldPhoneActivity;
import com.dorlenia.user.activity.MySettingActivity;
import com.dorlenia.user.activity.PlayerSettingActivity;
import com.dorlenia.user.activity.ScanResultActivity;
import com.dorlenia.user.activity.SelectCityActivity;
import com.dorlenia.user.activity.UserDraftActivity;
import com.dorlenia.user.activity.DomainSwitchActivity;
import com.dorlenia.edit.PhoneMedia;
import com.dorlenia.edit.activity.EditDynamicActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.norberex.basecore.constants.BaseApplication;

import draft.DraftManager;
import com.norberex.basecore.util.DataSaveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import resource.ResourceUtils;
import standin.ForumServer;
import standin.State;
import standin.routes.LoginRoutes;
import standin.routes.OutsideRoutes;
import standin.routes.UserRoutes;

/**
 * The user part's settings jobs, each started as a user or a link reaches it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest extends UserTestBase {

    @Test
    public void newNicknameShowsOnMeTab() throws Exception {
        // root is the view that the later findViewById and tap calls search, so it must belong to
        // the screen in front.
        View root = open("/user/ModifyNameActivity", ModifyNameActivity.class);
        host.capture("user_ModifyNameActivity");
        ((EditText) root.findViewById(R.id.my_edit_name)).setText("Lin  Walker");
        // The save button is found by its localized label, so a renamed string resource still
        // matches.
        tap(root, ResourceUtils.getString(R.string.save));
        // Inner runs of spaces are collapsed before the name is sent.
        assertTrue(host.until(() -> "Lin Walker".equals(me.name()), 5000));

        // The me tab is opened only after the server holds the new name, so the name the tab loads
        // can only be the new one.
        MainActivity main = openMeTab();
        View mainRoot = main.getWindow().getDecorView();
        assertTrue(host.until(() -> shows(mainRoot, "Lin Walker"), 8000));
    }

    @Test
    public void regionPickedFromTheListIsSaved() throws Exception {
        View root = open("/user/EditInfoActivity", EditInfoActivity.class);
        assertTrue(host.until(() -> shows(root, me.name()), 5000));
        host.capture("user_EditInfoActivity");
        // The location row starts a chain of screens: the country list, then the province and city
        // picker.
        root.findViewById(R.id.m_edit_info_location).performClick();
        View countries = host.waitFor(CountryListActivity.class, 5000).getWindow().getDecorView();
        tap(countries, "中国");
        View provinces = host.waitFor(SelectCityActivity.class, 5000).getWindow().getDecorView();
        // The province and the city are chosen on the same picker screen, so provinces is reused
        // for both taps.
        tap(provinces, "广东");
        // The pause lets the picker replace the province list with that province's cities before
        // the next tap.
        host.run(200);
        tap(provinces, "深圳");
        // me.json has no city until the save lands, so has() guards get() and the empty string
        // keeps the comparison false meanwhile.
        assertTrue(host.until(() -> "深圳".equals(me.json.has("city") ? me.json.get("city").getAsString() : ""), 5000));
        // location is the country, province and city joined with no separator, checked only after
        // the city has arrived.
        assertEquals("中国广东深圳", me.json.get("location").getAsString());
    }

    @Test
    public void avatarPreviewLeadsToChangingIt() throws Exception {
        // install sets up the device's picture store and addPicture puts one 400 by 300 picture in
        // it, so the album picker has exactly that file to show.
        PhoneMedia.install();
        PhoneMedia.addPicture("me.jpg", 400, 300, java.awt.Color.ORANGE);
        View root = open("/user/EditInfoActivity", EditInfoActivity.class);
        assertTrue(host.until(() -> shows(root, me.name()), 5000));
        // The view clicked here opens the preview dialog; dialog() gives the top dialog's view,
        // and null fails the next assertion.
        root.findViewById(R.id.m_edit_info_background).performClick();
        host.run(200);
        View preview = dialog();
        assertNotNull(preview);
        host.capture("user_MyAvatarPreviewDialog");
        preview.findViewById(R.id.my_avatar_preview_modify).performClick();
        host.run(200);
        host.capture("user_BottomSelectorDialog");
        // The change offers the album and the camera; a picture of the album is cropped, uploaded and kept as the avatar.
        tap(dialog(), ResourceUtils.getString(R.string.choose_photo));
        assertNotNull(host.waitFor(PictureSelectorActivity.class, 5000));
        // The picture is found by its content description, which must equal the file name added
        // above.
        host.click(host.onScreen(v -> "me.jpg".contentEquals(String.valueOf(v.getContentDescription()))));
        host.click(host.text("完成(1/1)"));
        // The avatar only counts as uploaded once its URL starts with the server's base URL and
        // icon route; the longer timeout covers the crop and the upload.
        assertTrue(host.until(() -> me.json.get("avatar").getAsString().startsWith(server.baseUrl() + OutsideRoutes.ICONS), 10000));
    }

    @Test
    public void logOutFromSettings() throws Exception {
        View root = open("/user/MySettingActivity", MySettingActivity.class);
        host.capture("user_MySettingActivity");
        // Logging out asks first; the right button of the two-option dialog confirms.
        root.findViewById(R.id.my_setting_logout).performClick();
        host.run(200);
        dialog().findViewById(com.dorlenia.common.R.id.btn_two_option_right).performClick();
        // A null token means the server ended the session; the stored is_login flag becoming 2 is
        // checked on its own.
        assertTrue(host.until(() -> me.token == null, 5000));
        assertTrue(host.until(() -> DataSaveUtils.getInstance().getIntOrDefault("is_login", 0) == 2, 5000));
    }

    @Test
    public void scannedTextThatIsNotACodeIsIgnored() throws Exception {
        // host.open returns the activity itself, so its result callback can be called directly
        // with the screen's own request code.
        MySettingActivity screen = host.open(MySettingActivity.class, "/user/MySettingActivity");
        // The scanner hands back a plain link, not the app's JSON code.
        screen.onActivityResult(screen.SCAN_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "https://forum.example/x"));
        host.run(200);
        // The same instance still in front and not finishing means the screen neither navigated
        // nor closed.
        assertSame(screen, host.front());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void darkModeIsStoredForTheRestart() throws Exception {
        View root = open("/user/BlackThemeActivity", BlackThemeActivity.class);
        // This chooses the dark option; the confirm button then opens the restart dialog.
        root.findViewById(R.id.constraint_black).performClick();
        tap(root, ResourceUtils.getString(R.string.confirm));
        host.run(200);
        // The current security manager is kept so the finally block can put it back.
        SecurityManager before = System.getSecurityManager();
        // The confirmation restarts the app (exits the process); the test keeps its process.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Throwing here turns the process exit inside the restart into an exception that
                // unwinds back to this test.
                throw new SecurityException("restart");
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            dialog().findViewById(com.dorlenia.common.R.id.btn_two_option_right).performClick();
        } catch (SecurityException expected) {
            // the restart
        } finally {
            System.setSecurityManager(before);
        }
        // The default of 1 makes a missing key fail, so the assertion passes only when the value 0
        // was really stored.
        assertEquals(0, (int) DataSaveUtils.getInstance().getIntOrDefault("key_theme_style", 1));
    }

    @Test
    public void aboutPageShowsTheServersContacts() throws Exception {
        View root = open("/user/MyAboutNorberexActivity", MyAboutNorberexActivity.class);
        // The contact address comes from the server's answer, so the test waits for it before it
        // takes the capture.
        assertTrue(host.until(() -> shows(root, "service@forum.example"), 5000));
        host.capture("user_MyAboutNorberexActivity");
        // No wait is needed here because the page has been filled by the time the contact shows.
        assertTrue(shows(root, "Copyright 2024 Forum"));
    }

    @Test
    public void phoneIsChangedWithSmsCodes() throws Exception {
        View edit = open("/user/EditInfoActivity", EditInfoActivity.class);
        // The edit screen shows the bound number once the profile has loaded; until then the phone
        // row would lead nowhere useful.
        assertTrue(host.until(() -> shows(edit, UserRoutes.PHONE), 5000));
        edit.findViewById(R.id.m_edit_info_phone).performClick();
        View old = host.waitFor(MyOldPhoneActivity.class, 5000).getWindow().getDecorView();
        // Next on the old-phone screen opens the SMS code screen for the current number.
        tap(old, ResourceUtils.getString(R.string.common_next));

        // The code sent to the current number, then the new number and its own code.
        enterSmsCode(UserRoutes.PHONE, ResourceUtils.getString(R.string.common_next));
        View newPhone = host.waitFor(MyNewPhoneActivity.class, 5000).getWindow().getDecorView();
        ((EditText) newPhone.findViewById(R.id.my_new_phone)).setText("13912345678");
        tap(newPhone, ResourceUtils.getString(R.string.common_next));
        // This waits for the second code screen, recognised by its save label; the result is not
        // asserted because enterSmsCode waits for the screen again.
        host.until(() -> host.front() instanceof MyCaptchaActivity && host.front() != null
                && shows(host.front().getWindow().getDecorView(), ResourceUtils.getString(R.string.save)), 5000);
        enterSmsCode("13912345678", ResourceUtils.getString(R.string.save));
        // me.phone changes only after the new number's code was accepted.
        assertTrue(host.until(() -> "13912345678".equals(me.phone), 5000));
    }

    @Test
    public void blockedUserIsRemovedFromTheBlacklist() throws Exception {
        // The block row is written straight into the server table before the screen opens, so the
        // first load of the list already contains it.
        State.User rui = server.state.userByPhone(UserRoutes.READER2_PHONE);
        JsonObject block = new JsonObject();
        block.addProperty("uid", me.id);
        block.addProperty("other_uid", rui.id);
        server.state.table("blocks").insert(block);
        View root = open("/user/MyBlackActivity", MyBlackActivity.class);
        assertTrue(host.until(() -> shows(root, "Rui Reader"), 5000));
        host.capture("user_MyBlackActivity");
        // tapInRow clicks the unblock control inside the row whose title is the given name.
        tapInRow(root, "Rui Reader", R.id.m_user_black);
        // The table must end up empty, which holds only while this inserted row is the only block.
        assertTrue(host.until(() -> server.state.table("blocks").all().isEmpty(), 5000));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        View root = open("/user/MyFeedBackActivity", MyFeedBackActivity.class);
        // The categories come from the server, so the test waits for one to show before tapping
        // it.
        assertTrue(host.until(() -> shows(root, "Suggestion"), 5000));
        host.capture("user_MyFeedBackActivity");
        tap(root, "Suggestion");
        ((EditText) root.findViewById(R.id.my_feedback_content)).setText("The medal wall is great");
        ((EditText) root.findViewById(R.id.my_feedback_email)).setText("lin@forum.example");
        root.findViewById(R.id.my_feedback_submit).performClick();
        assertTrue(host.until(() -> !server.state.table("feedback").all().isEmpty(), 5000));
        JsonObject sent = server.state.table("feedback").all().get(0);
        assertEquals("The medal wall is great", sent.get("content").getAsString());
        // cate_id is the id sent for the category that was tapped, here 2.
        assertEquals("2", sent.get("cate_id").getAsString());
    }

    @Test
    public void scannedWebLoginIsConfirmed() throws Exception {
        // The scan code reaches the screen as the key_scan_code extra of the router postcard.
        View root = open(ARouter.getInstance().build("/user/ScanResultActivity").withString("key_scan_code", "web-login-42"),
                ScanResultActivity.class);
        host.capture("user_ScanResultActivity");
        // The button with id edit_info confirms the login on this screen.
        root.findViewById(R.id.edit_info).performClick();
        // The row is read once before the wait, so the poll below sees only changes made to this
        // same object.
        JsonObject scan = server.state.table("scan_logins").all().get(0);
        assertTrue(host.until(() -> scan.has("uid") && scan.get("uid").getAsInt() == me.id, 5000));
    }

    @Test
    public void draftsAreListedDeletedAndResumed() throws Exception {
        // now becomes each draft's category value, which the draft screen receives as saved.
        long now = System.currentTimeMillis();
        // An article draft (its name is the draft id) and a moment draft (its text is the editor's), as the editors save them.
        DataSaveUtils.getInstance().put("key_works_draft", "[{\"videoPath\":\"6\",\"draftId\":\"Half-written review\","
                + "\"category\":\"" + now + "\"},{\"videoPath\":\"1\",\"second\":{\"dynamicContent\":\"Sunset by the river\",\"mediaList\":[]},"
                + "\"category\":\"" + now + "\"}]");
        View root = open("/user/UserDraftActivity", UserDraftActivity.class);
        assertTrue(host.until(() -> shows(root, "Half-written review"), 5000));
        host.capture("user_UserDraftActivity");

        // The edit toggle switches selection mode on, so the following tap selects the row instead
        // of opening it.
        root.findViewById(R.id.tb_right_edit).performClick();
        host.run(200);
        tap(root, "Half-written review");
        // The delete button removes the selected drafts.
        root.findViewById(R.id.tv_del_num).performClick();
        assertTrue(host.until(() -> !shows(root, "Half-written review"), 5000));
        // Of the two stored drafts only the moment draft is left in DraftManager.
        assertEquals(1, DraftManager.getInstance().getDrafts().size());

        // Out of edit mode (the button takes one tap a second) a tap resumes the draft in its editor.
        host.run(1100);
        root.findViewById(R.id.tb_right_edit).performClick();
        host.run(200);
        // The moment draft is found by its text, and tapping it opens the moment editor.
        tap(root, "Sunset by the river");
        assertNotNull(host.waitFor(EditDynamicActivity.class, 5000));
    }

    @Test
    public void draftSelectedAgainAfterLeavingEditModeIsDeleted() throws Exception {
        long now = System.currentTimeMillis();
        // Both drafts are articles, so the deletion must remove only the selected one of two like
        // rows.
        DataSaveUtils.getInstance().put("key_works_draft", "[{\"videoPath\":\"6\",\"draftId\":\"Half-written review\","
                + "\"category\":\"" + now + "\"},{\"videoPath\":\"6\",\"draftId\":\"Second review\","
                + "\"category\":\"" + now + "\"}]");
        View root = open("/user/UserDraftActivity", UserDraftActivity.class);
        assertTrue(host.until(() -> shows(root, "Half-written review"), 5000));

        // Selected, then edit mode left (the selection goes) and entered again (the button takes one tap a second).
        root.findViewById(R.id.tb_right_edit).performClick();
        host.run(200);
        tap(root, "Half-written review");
        host.run(1100);
        // The second click leaves edit mode, which clears the selection.
        root.findViewById(R.id.tb_right_edit).performClick();
        host.run(1100);
        // Entering edit mode again lets the next tap select the row, where it would otherwise
        // unselect a row still marked.
        root.findViewById(R.id.tb_right_edit).performClick();
        host.run(200);
        tap(root, "Half-written review");
        root.findViewById(R.id.tv_del_num).performClick();
        assertTrue(host.until(() -> !shows(root, "Half-written review"), 5000));
        // One draft left proves the re-selected draft was deleted and the other one kept.
        assertEquals(1, DraftManager.getInstance().getDrafts().size());
    }

    @Test
    public void videoAutoplayChoiceIsKept() throws Exception {
        View root = open("/user/PlayerSettingActivity", PlayerSettingActivity.class);
        // The Wi-Fi only option stores 2; the default 3 makes a missing key fail.
        root.findViewById(R.id.constraint_wifi).performClick();
        assertEquals(2, (int) DataSaveUtils.getInstance().getIntOrDefault("preferences_key_auto_play", 3));
    }

    @Test
    public void serverSwitchRestartsOnTheNewServer() throws Exception {
        // A second server gives a distinct base URL to switch to; the finally block stops it
        // whatever happens.
        ForumServer other = new ForumServer().start();
        try {
            View root = open("/user/DomainSwitchActivity", DomainSwitchActivity.class);
            ((EditText) root.findViewById(R.id.et_domain_input)).setText(other.baseUrl());
            // The add button puts the typed address into the domain list.
            root.findViewById(R.id.btn_domain_add).performClick();
            host.run(200);
            ((androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_domain_list)).getChildAt(0).performClick();
            root.findViewById(R.id.btn_sure).performClick();
            // Both the live base URL and the stored one must change, so the switch also holds
            // after a restart.
            assertEquals(other.baseUrl(), BaseApplication.getInstance().getBaseUrl());
            assertEquals(other.baseUrl(), DataSaveUtils.getInstance().getString("key_preferences_base_url"));
            // The new server doesn't know this session: the main screen opens once on it, and its answer asks to log in.
            assertNotNull(host.waitFor(com.dorlenia.login.activity.PhoneLoginActivity.class, 15000));
            // host.last finds a main screen that was started, although the login screen is now in
            // front.
            assertNotNull(host.last(MainActivity.class));
        } finally {
            other.stop();
        }
    }

    /** On the SMS code screen in front: asks for the code, types the one the server sent, and submits it. */
    void enterSmsCode(String phone, String submit) {
        // A code screen must be in front or about to open for the given phone; the 5 second wait
        // covers the opening.
        MyCaptchaActivity captcha = host.waitFor(MyCaptchaActivity.class, 5000);
        View root = captcha.getWindow().getDecorView();
        // Asking for a code makes the server store one for this phone, which the poll below waits
        // for.
        root.findViewById(R.id.my_get_captcha).performClick();
        assertTrue(host.until(() -> LoginRoutes.codeOf(server.state, phone) != null, 5000));
        ((EditText) root.findViewById(R.id.my_captcha)).setText(LoginRoutes.codeOf(server.state, phone));
        tap(root, submit);
        // The pause lets the submit's answer move the flow to the next screen before the caller
        // goes on.
        host.run(300);
    }
}
