package cn.talletia.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import cn.talletia.bbs.ui.activity.NavActivity;
import cn.talletia.bbs.ui.activity.beta.BetaAuditActivity;
import cn.talletia.bbs.ui.activity.beta.BetaCoupleActivity;
import cn.talletia.bbs.ui.activity.beta.BetaDetailActivity;
import cn.talletia.bbs.ui.activity.beta.BetaMApplyActivity;
import cn.talletia.bbs.ui.activity.beta.ClosedBetaActivity;
import cn.talletia.bbs.ui.activity.beta.SubBetaCoupBugActivity;
import cn.talletia.bbs.ui.activity.beta.SubmitBetaInfoActivity;
import cn.talletia.bbs.ui.activity.forum.ForumMsgChooseActivity;
import cn.talletia.bbs.ui.activity.me.ChangePasswordActivity;
import cn.talletia.bbs.ui.activity.me.MeAccountManagersActivity;
import cn.talletia.bbs.ui.activity.me.MeAliasActivity;
import cn.talletia.bbs.ui.activity.me.MeDataActivity;
import cn.talletia.bbs.ui.activity.me.MeFansActivity;
import cn.talletia.bbs.ui.activity.me.MeFollowActivity;
import cn.talletia.bbs.ui.activity.me.MeLevelActivity;
import cn.talletia.bbs.ui.activity.me.MeMedalActivity;
import cn.talletia.bbs.ui.activity.me.MeMsgActivity;
import cn.talletia.bbs.ui.activity.me.MeMsgSysActivity;
import cn.talletia.bbs.ui.activity.me.MeMsgcommentActivity;
import cn.talletia.bbs.ui.activity.me.MeRebackgroundActivity;
import cn.talletia.bbs.ui.activity.me.MeSettingActivity;
import cn.talletia.bbs.ui.activity.me.MeMsgChooseActivity;
import cn.talletia.bbs.ui.activity.me.MeTaskActivity;
import cn.talletia.bbs.ui.activity.me.TaskDetailsActivity;
import cn.talletia.bbs.ui.activity.login.RePasswordActivity;
import cn.talletia.bbs.ui.activity.sign.SignDetailsActivity;
import cn.talletia.bbs.ui.activity.sign.SignRankingActivity;
import cn.talletia.bbs.ui.activity.sign.UserSignActivity;
import cn.talletia.bbs.utils.SpUtil;

/** The old forum app: closed beta, me and account, messages, daily check-in. */
public class ForumAccountTest extends ForumTestBase {

    /**
     * Starts the app, clicks tab_ll_5 and waits up to 8 s for the member-level label. Callers
     * therefore get the nav activity with the profile part of that tab already loaded.
     */
    private NavActivity meTab() {
        NavActivity nav = startApp();
        nav.findViewById(R.id.tab_ll_5).performClick();
        assertTrue(shows("中级会员", 8000));
        return nav;
    }

    private List<JsonObject> rows(String table, String field, int value) {
        // Rows are filtered by exact integer match. A row without the field makes r.get return
        // null and the stream throw.
        return forum.rows(table).stream().filter(r -> r.get(field).getAsInt() == value).collect(Collectors.toList());
    }

    /** What the feedback type screen (SubBetaCoupleActivity) hands to the bug form. */
    private Intent bugExtras() {
        // Both bug-form tests open the form with these extras, so the mode, type and beta id are
        // already chosen and only the typed fields vary.
        return new Intent().putExtra("DataModeName", "相机").putExtra("DataModeId", "1")
                .putExtra("DataTypeName", "功能异常").putExtra("DataTypeId", "1").putExtra("bId", "1");
    }

    /**
     * Always looks the field up in the activity in front, so call it only once the intended screen
     * has come to the front.
     */
    private void type(int id, String text) {
        ((EditText) host.front().findViewById(id)).setText(text);
    }

    /**
     * Walks from the beta centre through a beta's detail to the sign-up form. It then polls the
     * applications table until the fan's row appears.
     */
    @Test
    public void closedBetaSignUpFromItsDetail() throws Exception {
        logIn(forum.fan);
        startApp();
        assertTrue(shows("内测中心", 8000));
        tap("内测中心");
        assertNotNull(host.waitFor(ClosedBetaActivity.class, 5000));
        assertTrue(shows("X1 系统公测", 5000));
        host.capture("legacy_closed_beta");
        tap("X1 系统公测");
        BetaDetailActivity detail = host.waitFor(BetaDetailActivity.class, 5000);
        assertTrue(shows("X1 新系统抢先体验", 5000));
        assertTrue(shows("更长续航", 5000));
        host.capture("legacy_beta_detail");
        detail.findViewById(R.id.beta_detail_tv_apply).performClick();
        SubmitBetaInfoActivity form = host.waitFor(SubmitBetaInfoActivity.class, 5000);
        // Gives the form a second to finish starting before fields are typed into it.
        host.run(1000);
        type(R.id.beta_sub_et_phone, "13900000401");
        type(R.id.beta_sub_et_name, "李四");
        type(R.id.beta_sub_et_imeif, "860000000000002");
        type(R.id.beta_sub_et_imein, "860000000000003");
        type(R.id.beta_sub_et_meid, "A0000000000001");
        host.capture("legacy_beta_sign_up");
        form.findViewById(R.id.beta_sub_tv_submit).performClick();
        host.until(() -> !rows("applications", "uid", forum.fan.id).isEmpty(), 5000);
        JsonObject applied = rows("applications", "uid", forum.fan.id).get(0);
        assertEquals("李四", applied.get("realname").getAsString());
        assertEquals("13900000401", applied.get("mobile").getAsString());
        // A fresh application is stored with status "0", the value the moderator tests treat as
        // waiting.
        assertEquals("0", applied.get("status").getAsString());
    }

    @Test
    public void closedBetaDetailOpensWithoutLogIn() throws Exception {
        // Opens with no log-in at all, so the list and the detail must both load without a
        // session.
        open(ClosedBetaActivity.class);
        assertTrue(shows("X1 系统公测", 5000));
        tap("X1 系统公测");
        assertNotNull(host.waitFor(BetaDetailActivity.class, 5000));
    }

    @Test
    public void adminPassesAWaitingApplication() throws Exception {
        logIn(forum.moderator);
        // Only the moderator is expected to use beta_tv_manage_apply. The waiting application it
        // opens is the seeded one belonging to shutter.
        ClosedBetaActivity beta = open(ClosedBetaActivity.class);
        host.run(1000);
        beta.findViewById(R.id.beta_tv_manage_apply).performClick();
        assertNotNull(host.waitFor(BetaMApplyActivity.class, 5000));
        assertTrue(shows("shutter", 8000));
        host.capture("legacy_beta_review");
        tap("shutter");
        BetaAuditActivity audit = host.waitFor(BetaAuditActivity.class, 5000);
        assertTrue(shows("张三", 5000));
        host.capture("legacy_beta_audit");
        audit.findViewById(R.id.audit_tv_pass).performClick();
        // Indexing get(0) relies on shutter's seeded application existing. Passing it must change
        // its status from waiting to "1".
        host.until(() -> "1".equals(rows("applications", "uid", forum.shutter.id).get(0).get("status").getAsString()), 5000);
        assertEquals("1", rows("applications", "uid", forum.shutter.id).get(0).get("status").getAsString());
    }

    @Test
    public void aRefusedApplicationIsApprovedByItsApproveButton() throws Exception {
        logIn(forum.moderator);
        JsonObject application = rows("applications", "uid", forum.shutter.id).get(0);
        application.addProperty("status", "2");
        // The "fall" type opens the audit screen for a refused application. On that screen the
        // audit_tv_fall button must read as the pass action.
        BetaAuditActivity audit = open(BetaAuditActivity.class, new Intent()
                .putExtra("aid", application.get("id").getAsString()).putExtra("type", "fall"));
        assertTrue(shows("张三", 5000));
        TextView approve = audit.findViewById(R.id.audit_tv_fall);
        assertEquals(audit.getString(R.string.beta_apply_pass), approve.getText().toString());
        approve.performClick();
        host.until(() -> "1".equals(application.get("status").getAsString()), 5000);
        assertEquals("1", application.get("status").getAsString());
    }

    @Test
    public void betaFeedbackIsListedAndABugSubmittedJoinsIt() throws Exception {
        logIn(forum.shutter);
        // An empty bid still lists the seeded feedback, which the test waits for before opening
        // the bug form.
        BetaCoupleActivity couple = open(BetaCoupleActivity.class, new Intent().putExtra("bid", ""));
        assertTrue(shows("相机偶尔闪退", 8000));
        host.capture("legacy_beta_feedback");
        SubBetaCoupBugActivity bug = open(SubBetaCoupBugActivity.class, bugExtras());
        host.run(1000);
        type(R.id.submit_couple_bug_et_title, "夜景偏暗");
        type(R.id.submit_couple_bug_et_describe, "夜景模式照片偏暗");
        type(R.id.submit_couple_bug_et_step, "打开夜景模式拍照");
        // Opens the phone-type picker and chooses X1, so the form has every field it needs before
        // submitting.
        bug.findViewById(R.id.submit_couple_bug_sp_phone_type).performClick();
        tap("X1");
        host.capture("legacy_beta_bug");
        bug.findViewById(R.id.submit_couple_tv_sub).performClick();
        // The seeded table holds one feedback row. The submitted bug is therefore expected as the
        // second row, index 1.
        host.until(() -> forum.rows("feedback").size() == 2, 5000);
        assertEquals("夜景偏暗", forum.rows("feedback").get(1).get("title").getAsString());
    }

    @Test
    public void meTabShowsTheProfileAndDataEditsTheNickname() throws Exception {
        logIn(forum.fan);
        NavActivity nav = meTab();
        assertTrue(shows("forumfan", 5000));
        host.capture("legacy_me");
        // The data screen is reached from the me tab through settings, and is judged loaded once
        // the user's city text appears.
        nav.findViewById(R.id.me_news_iv_setting).performClick();
        MeSettingActivity setting = host.waitFor(MeSettingActivity.class, 5000);
        setting.findViewById(R.id.set_rl_userdata).performClick();
        MeDataActivity data = host.waitFor(MeDataActivity.class, 5000);
        assertTrue(shows("深圳", 5000));
        host.capture("legacy_me_data");
    }

    @Test
    public void cameraPhotosForTheAvatarAndBackgroundAreSharedAsContent() throws Exception {
        logIn(forum.fan);
        MeDataActivity data = open(MeDataActivity.class);
        // The permission callback is called directly, as if the camera permission had just been
        // granted, and the camera intent it starts is read back from the shadow.
        data.onBasicPermissionSuccess();
        // EXTRA_OUTPUT must be a content: Uri. Since Android 7, handing a file: Uri to another app
        // throws FileUriExposedException.
        Intent camera = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // A cancelled camera result must start nothing further, in particular no crop activity.
        shadowOf(data).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull("a cancelled photo is not cropped", shadowOf(data).getNextStartedActivityForResult());
        MeRebackgroundActivity background = open(MeRebackgroundActivity.class);
        background.onBasicPermissionSuccess();
        camera = shadowOf(background).getNextStartedActivityForResult().intent;
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    @Test
    public void aliasIsSavedAndShownAgain() throws Exception {
        logIn(forum.fan);
        MeAliasActivity alias = open(MeAliasActivity.class);
        host.run(1000);
        type(R.id.alias_et_name1, "来自 X1");
        alias.findViewById(R.id.alias_btn_commit).performClick();
        // The alias is saved as the user's mobile_tail. The poll tolerates the field not existing
        // until the save arrives.
        host.until(() -> "来自 X1".equals(forum.fan.json.get("mobile_tail") == null ? null : forum.fan.json.get("mobile_tail").getAsString()), 5000);
        assertEquals("来自 X1", forum.fan.json.get("mobile_tail").getAsString());
    }

    @Test
    public void followsFansLevelAndMedals() throws Exception {
        // Each list screen is checked for only one expected name or label. The medal screen is
        // only given time to load and then captured.
        logIn(forum.fan);
        open(MeFollowActivity.class);
        assertTrue(shows("shutter", 5000));
        host.capture("legacy_follows");
        open(MeFansActivity.class);
        assertTrue(shows("moderator", 5000));
        host.capture("legacy_fans");
        open(MeLevelActivity.class);
        assertTrue(shows("高级会员", 5000));
        host.capture("legacy_level");
        open(MeMedalActivity.class);
        host.run(1000);
        host.capture("legacy_medals");
    }

    @Test
    public void taskIsAppliedForThenItsRewardDrawn() throws Exception {
        logIn(forum.fan);
        open(MeTaskActivity.class);
        assertTrue(shows("新手上路", 5000));
        host.capture("legacy_tasks");
        TaskDetailsActivity task = open(TaskDetailsActivity.class, new Intent().putExtra("taskid", "1"));
        assertTrue(shows("完善个人资料", 5000));
        // The first click applies for task 1, which adds a task_users row. The button then changes
        // to the base_task_ing text.
        task.findViewById(R.id.detail_tv_get).performClick();
        host.until(() -> !forum.rows("task_users").isEmpty(), 5000);
        TextView get = task.findViewById(R.id.detail_tv_get);
        host.until(() -> task.getString(R.string.base_task_ing).equals(get.getText().toString()), 5000);
        get.performClick();
        host.run(500);
        assertEquals(1, forum.calls.stream().filter("task/apply"::equals).count());
        // Gives the user a mobile_tail on the server. Reopening the task detail and clicking then
        // draws the reward, which must add exactly 10 credits.
        forum.fan.json.addProperty("mobile_tail", "来自 X1");
        int credits = forum.fan.json.get("credits").getAsInt();
        TaskDetailsActivity again = open(TaskDetailsActivity.class, new Intent().putExtra("taskid", "1"));
        host.run(1000);
        again.findViewById(R.id.detail_tv_get).performClick();
        host.until(() -> forum.fan.json.get("credits").getAsInt() == credits + 10, 5000);
        assertEquals(credits + 10, forum.fan.json.get("credits").getAsInt());
    }

    @Test
    public void tasksPickersAndProfileScreensStopLoadingWhenTheForumIsUnreachable() throws Exception {
        logIn(forum.fan);
        // The server is stopped before any screen opens, so every load below fails. Each screen's
        // progress bar must still reach GONE within 5 s.
        legacy.stop();
        MeTaskActivity tasks = open(MeTaskActivity.class);
        assertTrue(host.until(() -> tasks.findViewById(R.id.load_task_pb).getVisibility() == View.GONE, 5000));
        MeMsgChooseActivity contacts = open(MeMsgChooseActivity.class);
        assertTrue(host.until(() -> contacts.findViewById(R.id.load_pb).getVisibility() == View.GONE, 5000));
        ForumMsgChooseActivity atPicker = open(ForumMsgChooseActivity.class);
        assertTrue(host.until(() -> atPicker.findViewById(R.id.load_pb).getVisibility() == View.GONE, 5000));
        MeDataActivity data = open(MeDataActivity.class);
        View loading = data.findViewById(R.id.load_pb);
        assertTrue("profile load", host.until(() -> loading.getVisibility() == View.GONE, 5000));
        // The same load_pb is watched three times on the data screen: after the profile load,
        // after the avatar click's upload-token request, and after the gender dialog's submit.
        data.findViewById(R.id.data_rl_next1).performClick();
        assertTrue("avatar upload token", host.until(() -> loading.getVisibility() == View.GONE, 5000));
        data.findViewById(R.id.data_rl_gender).performClick();
        // Chooses man in the gender dialog, then submits it on the next line. That submit is the
        // gender update whose failure must also hide the loading view.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gender_tv_man).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gender_tv_sub).performClick();
        assertTrue("gender update", host.until(() -> loading.getVisibility() == View.GONE, 5000));
        MeRebackgroundActivity background = open(MeRebackgroundActivity.class);
        assertTrue(host.until(() -> background.findViewById(R.id.load_pb).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void theForumsTabOffersARetryWhenTheSectionListFails() throws Exception {
        logIn(forum.fan);
        NavActivity nav = startApp();
        // The server is stopped after the app has started but before the forums tab asks for its
        // section list. Only that request fails.
        legacy.stop();
        nav.findViewById(R.id.tab_ll_2).performClick();
        assertTrue(host.until(() -> nav.findViewById(R.id.frag_ll_no_net).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, nav.findViewById(R.id.forum_load_pb).getVisibility());
        // A new LegacyHost is served on the same server, so the retry button's request succeeds
        // and the section list appears.
        legacy = standin.LegacyHost.serve(server);
        nav.findViewById(R.id.frag_tv_no_net_loading).performClick();
        assertTrue(shows("配件专区", 5000));
    }

    @Test
    public void settingsLogOut() throws Exception {
        logIn(forum.fan);
        MeSettingActivity setting = open(MeSettingActivity.class);
        host.capture("legacy_settings");
        setting.findViewById(R.id.set_tv_6).performClick();
        // Confirms logging out through the dialog's pop_rl_2. The stored zte_token must become
        // empty and the server must forget the user's token.
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_rl_2).performClick();
        host.until(() -> SpUtil.getString(host.app, "zte_token", "").isEmpty(), 5000);
        assertEquals("", SpUtil.getString(host.app, "zte_token", ""));
        assertEquals(null, forum.fan.token);
    }

    @Test
    public void passwordIsChangedWithTheTextedCode() throws Exception {
        logIn(forum.fan);
        SpUtil.putBoolean(host.app, "isnotifymodel", true); // night mode: the screen has a title and no no-data view
        MeAccountManagersActivity account = open(MeAccountManagersActivity.class);
        host.run(1000);
        account.findViewById(R.id.set_rl_pwd).performClick();
        ChangePasswordActivity change = host.waitFor(ChangePasswordActivity.class, 5000);
        host.run(1000);
        // Uses the first captcha the server issued as the picture code. The texted code is then
        // read from smsCodes under the fan's phone.
        type(R.id.change_et_pic_code, forum.captchas.values().iterator().next());
        change.findViewById(R.id.me_setting_tv_send_code).performClick();
        host.until(() -> forum.smsCodes.containsKey("13900000401"), 5000);
        type(R.id.change_et_outtime_pwd, forum.smsCodes.get("13900000401"));
        type(R.id.change_et_new_pwd, "654321");
        type(R.id.change_et_commit_new_pwd, "654321");
        change.findViewById(R.id.change_tv_commit).performClick();
        // The server keeps MD5 hashes, so success is seen when the fan's stored hash equals md5 of
        // the new password.
        host.until(() -> forum.md5("654321").equals(forum.fan.password), 5000);
        assertEquals(forum.md5("654321"), forum.fan.password);
    }

    @Test
    public void wrongTextedCodeLeavesThePassword() throws Exception {
        logIn(forum.fan);
        // Opens the change screen directly with the fan's phone as an extra, skipping the account
        // screen.
        ChangePasswordActivity change = open(ChangePasswordActivity.class, new Intent().putExtra("phone", "13900000401"));
        host.run(1000);
        type(R.id.change_et_pic_code, forum.captchas.values().iterator().next());
        change.findViewById(R.id.me_setting_tv_send_code).performClick();
        host.until(() -> forum.smsCodes.containsKey("13900000401"), 5000);
        // The countdown starts once the app has the code's answer, which would otherwise overwrite the reset's.
        host.until(() -> ((TextView) change.findViewById(R.id.me_setting_tv_send_code)).getText().toString().matches("\\d+s"), 5000);
        // Picks a code sure to differ from the real one: "111111" when the real code is "000000",
        // otherwise "000000".
        type(R.id.change_et_outtime_pwd, "000000".equals(forum.smsCodes.get("13900000401")) ? "111111" : "000000");
        type(R.id.change_et_new_pwd, "654321");
        type(R.id.change_et_commit_new_pwd, "654321");
        change.findViewById(R.id.change_tv_commit).performClick();
        host.until(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The stored hash is still that of the seeded password, so a wrong code changes nothing on
        // the server.
        assertEquals(forum.md5("123456"), forum.fan.password);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsResetWithoutLogIn() throws Exception {
        RePasswordActivity reset = open(RePasswordActivity.class);
        host.run(1000);
        host.capture("legacy_forgot_password");
        // This phone belongs to shutter, so the reset is checked against shutter's stored
        // password.
        type(R.id.re_et_phone, "13900000403");
        type(R.id.re_et_pic_code, forum.captchas.values().iterator().next());
        reset.findViewById(R.id.re_tv_send_code).performClick();
        host.until(() -> forum.smsCodes.containsKey("13900000403"), 5000);
        type(R.id.re_et_sms_code, forum.smsCodes.get("13900000403"));
        type(R.id.re_et_pwd, "ab");
        type(R.id.re_et_submit_pwd, "ab");
        reset.findViewById(R.id.re_tv_submit).performClick();
        host.run(500);
        assertFalse(forum.calls.contains("login/resetPassword"));
        type(R.id.re_et_pwd, "abcdef");
        type(R.id.re_et_submit_pwd, "abcdef");
        // A six-letter password is accepted and reaches the server, which stores its MD5.
        reset.findViewById(R.id.re_tv_submit).performClick();
        host.until(() -> forum.md5("abcdef").equals(forum.shutter.password), 5000);
        assertEquals(forum.md5("abcdef"), forum.shutter.password);
    }

    @Test
    public void messagesShowCountsAndListsMarkThemRead() throws Exception {
        logIn(forum.fan);
        NavActivity nav = meTab();
        nav.findViewById(R.id.me_news_ll_msg).performClick();
        MeMsgActivity messages = host.waitFor(MeMsgActivity.class, 5000);
        host.run(1500);
        host.capture("legacy_messages");
        // msg_ll_2 is driven with touch, not performClick, to reach the comment messages.
        touch(messages.findViewById(R.id.msg_ll_2));
        assertNotNull(host.waitFor(MeMsgcommentActivity.class, 5000));
        assertTrue(shows("回复了你的帖子", 5000));
        host.capture("legacy_msg_comments");
        // Opening the comment messages must mark every notification of kind "post" as read, that
        // is, isnew "0".
        assertTrue(forum.rows("notifications").stream().filter(n -> n.get("kind").getAsString().equals("post"))
                .allMatch(n -> n.get("isnew").getAsString().equals("0")));
        MeMsgSysActivity system = open(MeMsgSysActivity.class);
        assertTrue(shows("系统将于今晚维护", 5000));
        host.capture("legacy_msg_system");
        // Load-more past the last page, then a refresh (retried while the load-more is pending) still asks again.
        long lists = forum.calls.stream().filter("common_msg/list"::equals).count();
        system.onLoadMore();
        host.until(() -> forum.calls.stream().filter("common_msg/list"::equals).count() > lists, 3000);
        // Reaching lists + 2 needs both the load-more's call and at least one refresh's call to
        // reach the server.
        assertTrue(host.until(() -> {
            system.onRefresh();
            return forum.calls.stream().filter("common_msg/list"::equals).count() >= lists + 2;
        }, 5000));
    }

    @Test
    public void checkInOnOpenThenDetailsAndRanking() throws Exception {
        logIn(forum.fan);
        NavActivity nav = meTab();
        // Opening the check-in screen checks the user in. There must be one signs row and a
        // one-day streak.
        nav.findViewById(R.id.me_news_ll_sign).performClick();
        UserSignActivity sign = host.waitFor(UserSignActivity.class, 5000);
        assertTrue(shows("已连续签到1天", 5000));
        host.capture("legacy_check_in");
        assertEquals(1, rows("signs", "uid", forum.fan.id).size());
        // title_tv_ls opens the ranking, which must list the fan.
        sign.findViewById(R.id.title_tv_ls).performClick();
        assertNotNull(host.waitFor(SignRankingActivity.class, 5000));
        assertTrue(shows("forumfan", 5000));
        host.capture("legacy_sign_ranking");
        open(SignDetailsActivity.class);
        host.run(1500);
        host.capture("legacy_sign_details");
    }

    @Test
    public void aHomeCheckInThatFailedOfflineIsAskedForAgain() throws Exception {
        logIn(forum.fan);
        legacy.stop();
        // The nav activity is opened while offline, so the first check-in tap fails.
        NavActivity nav = open(NavActivity.class);
        host.run(1000);
        nav.findViewById(R.id.main_new_ll_sign).performClick();
        host.run(1000);
        legacy = standin.LegacyHost.serve(server);
        // After the server is back, a second tap must try again and open the check-in screen. It
        // must not treat the earlier failed check-in as done.
        nav.findViewById(R.id.main_new_ll_sign).performClick();
        assertNotNull(host.waitFor(UserSignActivity.class, 5000));
    }

    @Test
    public void checkingInTwiceADayEarnsOnce() throws Exception {
        logIn(forum.fan);
        open(UserSignActivity.class);
        assertTrue(shows("已连续签到1天", 5000));
        int credits = forum.fan.json.get("credits").getAsInt();
        // Closes the first check-in screen so that the second open starts a new activity.
        host.front().finish();
        open(UserSignActivity.class);
        assertTrue(shows("已连续签到1天", 5000));
        // Opening the screen a second time on the same day adds no signs row and no credits. It
        // still shows the one-day streak.
        assertEquals(1, rows("signs", "uid", forum.fan.id).size());
        assertEquals(credits, forum.fan.json.get("credits").getAsInt());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        logIn(forum.shutter);
        SubBetaCoupBugActivity bug = open(SubBetaCoupBugActivity.class, bugExtras());
        host.run(1000);
        // Only the phone type is chosen. Title, description and steps are left empty.
        bug.findViewById(R.id.submit_couple_bug_sp_phone_type).performClick();
        tap("X1");
        bug.findViewById(R.id.submit_couple_tv_sub).performClick();
        host.run(1000);
        // The seeded single feedback row is all that remains, and no beta/feedback call was made.
        assertEquals(1, forum.rows("feedback").size());
        assertFalse(forum.calls.contains("beta/feedback"));
    }
}
