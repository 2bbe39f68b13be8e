/*
 * Exercises third-party log-in paths end to end. The test registers a WeChat package, plays
 * WeChat's side by launching WXEntryActivity with a response intent, and then checks the server's
 * bindings table and the user manager. A WeChat attempt always runs in this order:
 * startWeChatLogin, then weChatAnswers, then bindPhone if a BindPhoneActivity appears, using a
 * code read back from server state. bindWeChat seeds a binding row, so the union id derived from a
 * given code maps to an existing user. The QQ, Weibo and account-app cases check only the toasts
 * or requests the app produces.
 */
package com.dorlenia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Host.lastToast;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.login.activity.BindPhoneActivity;
import com.dorlenia.login.activity.LoadingActivity;
import com.dorlenia.login.activity.PhoneLoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import cn.talletia.bbs.wxapi.WXEntryActivity;
import standin.State;
import standin.routes.LoginRoutes;
import standin.routes.OutsideRoutes;

/**
 * Log-in with WeChat: a new WeChat account binds a phone, a bound one logs in at once, a phone bound to another
 * WeChat account is refused, a refused authorisation ends the attempt. WeChat's app is played by the test: it answers
 * the app's authorisation request through WXEntryActivity, with a code that the app exchanges at WeChat's token
 * service (the stand-in's OutsideRoutes, whose union id is made from the code).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends LoginTestBase {

    /**
     * Used only for the new-account case; the refused case binds LoginRoutes.PHONE instead.
     */
    private static final String NEW_PHONE = "13712345678";

    /**
     * Runs before each test so the WeChat package is installed with the signature value held in
     * the SDK's WX_APP_SIGNATURE field, read by reflection because the field is not accessible
     * otherwise.
     */
    @Before
    public void installWeChat() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        // get(null) reads a static field, hence the null receiver.
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Registering the package through the shadow package manager makes it visible to the app's
        // package queries.
        shadowOf(host.app.getPackageManager()).installPackage(weChat);
    }

    /** From the log-in screen's WeChat button to the screen that waits for WeChat's answer. */
    private LoadingActivity startWeChatLogin() {
        // Opens the login screen through its router path.
        PhoneLoginActivity login = host.open(PhoneLoginActivity.class, "/login/phoneLogin1Activity");
        host.until(() -> login.thirdAccountBinding.wechatLin.getVisibility() == View.VISIBLE, 5000);
        // The agreement box is ticked before every third-party button in these tests, so no
        // attempt stops at the agreement.
        login.codeAndPasswordBinding.agreementCb.setChecked(true);
        host.click(login.thirdAccountBinding.wechatLin);
        // waitFor returns the waiting screen; callers rely on it appearing within 5000 ms.
        return host.waitFor(LoadingActivity.class, 5000);
    }

    /** WeChat's app answers through WXEntryActivity: with a code once the user agreed, none when the user refused. */
    private WXEntryActivity weChatAnswers(String code) throws Exception {
        SendAuth.Resp answer = new SendAuth.Resp();
        // A non-null code means the user agreed and gets errCode 0; null means a refusal, sent as
        // errCode -4, which the refused case expects to end the attempt.
        answer.errCode = code == null ? -4 : 0;
        answer.code = code;
        answer.state = "example_wx_login";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle that becomes the intent's extras.
        answer.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        // The value returned for content, sdkVersion and the WeChat package name goes into
        // _mmessage_checksum, so the extras below must carry exactly these three values.
        byte[] checksum = (byte[]) Class.forName("com.tencent.mm.opensdk.channel.a.a")
                .getMethod("a", String.class, int.class, String.class).invoke(null, content, sdkVersion, "com.tencent.mm");
        // These extras make the intent read as a message from com.tencent.mm carrying the response
        // built above.
        Intent intent = new Intent(host.app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", checksum)
                .putExtra("_wxapi_command_type", 1);
        WXEntryActivity entry = (WXEntryActivity) host.launch(intent);
        // Gives WXEntryActivity 300 ms to handle the response and start the next screen.
        host.run(300);
        return entry;
    }

    /**
     * Seeds a WECHAT binding row from the user id to a union id. Pass OutsideRoutes.unionId of the
     * same code the answer will carry, or the binding will not match.
     */
    private void bindWeChat(State.User user, String unionId) {
        JsonObject binding = new JsonObject();
        binding.addProperty("uid", user.id);
        binding.addProperty("account_type", "WECHAT");
        binding.addProperty("union_id", unionId);
        server.state.table("bindings").insert(binding);
    }

    /**
     * Types the phone, asks for a code, waits until server state holds a code for that phone, then
     * types that code and submits.
     */
    private void bindPhone(BindPhoneActivity bind, String phone) {
        type(bind.binding.phoneEt, phone);
        host.click(bind.binding.getCodeTv);
        host.until(() -> LoginRoutes.codeOf(server.state, phone) != null, 5000);
        type(bind.binding.codeEt, LoginRoutes.codeOf(server.state, phone));
        host.click(bind.binding.codeLoginBtn);
    }

    @Test
    public void newWeChatAccountBindsPhoneThenLogsIn() throws Exception {
        LoadingActivity loading = startWeChatLogin();
        weChatAnswers("wx-code-1");
        BindPhoneActivity bind = host.waitFor(BindPhoneActivity.class, 5000);
        assertNotNull(bind);
        // The waiting screen finishes once WeChat has answered and the bind screen has taken over.
        assertTrue(loading.isFinishing());

        bindPhone(bind, NEW_PHONE);
        assertTrue(host.until(() -> loggedIn(), 5000));
        State.User user = user(NEW_PHONE);
        assertEquals(user.token, UserManager.getInstance().getToken());
        // Exactly one binding for the new user, and it holds the union id derived from the first
        // code.
        List<JsonObject> bindings = server.state.table("bindings").where(row -> row.get("uid").getAsInt() == user.id);
        assertEquals(1, bindings.size());
        assertEquals(OutsideRoutes.unionId("wx-code-1"), bindings.get(0).get("union_id").getAsString());
        assertTrue(host.until(() -> bind.isFinishing(), 5000));
    }

    @Test
    public void boundWeChatAccountLogsInAtOnce() throws Exception {
        State.User lin = user(LoginRoutes.PHONE);
        // Binds the seeded user to the union id that the code wx-code-lin produces, so that code's
        // answer finds an existing account.
        bindWeChat(lin, OutsideRoutes.unionId("wx-code-lin"));
        LoadingActivity loading = startWeChatLogin();
        weChatAnswers("wx-code-lin");
        assertTrue(host.until(() -> loggedIn(), 5000));
        assertEquals(user(LoginRoutes.PHONE).name(), UserManager.getInstance().getNickName());
        assertTrue(host.until(() -> loading.isFinishing(), 5000));
        // No bind screen appears, because an already bound account goes straight in.
        assertFalse(host.front() instanceof BindPhoneActivity);
    }

    @Test
    public void phoneAlreadyBoundToAnotherWeChatAccountIsRefused() throws Exception {
        // The seeded phone's user already holds a WeChat binding for a different code, so binding
        // that phone from a second WeChat account must fail.
        bindWeChat(user(LoginRoutes.PHONE), OutsideRoutes.unionId("wx-code-lin"));
        startWeChatLogin();
        weChatAnswers("wx-code-other");
        BindPhoneActivity bind = host.waitFor(BindPhoneActivity.class, 5000);
        bindPhone(bind, LoginRoutes.PHONE);
        host.run(500);
        assertEquals("this phone is already bound to another account", lastToast());
        assertFalse(loggedIn());
        // The bind screen stays open so another phone can be tried.
        assertFalse(bind.isFinishing());
        // Only the seeded binding remains: the refused attempt added no row.
        assertEquals(1, server.state.table("bindings").all().size());
    }

    /** Neither QQ nor Weibo is on this phone: each attempt ends in its answer. */
    @Test
    public void qqAndWeiboAnswerThatTheyAreNotThere() {
        PhoneLoginActivity login = host.open(PhoneLoginActivity.class, "/login/phoneLogin1Activity");
        host.until(() -> login.thirdAccountBinding.qqLin.getVisibility() == View.VISIBLE, 5000);
        login.codeAndPasswordBinding.agreementCb.setChecked(true);
        host.click(login.thirdAccountBinding.qqLin);
        // QQ's answer arrives as a toast, and the login screen stays in front.
        assertTrue(host.until(() -> "QQ is not available".equals(lastToast()), 5000));
        assertEquals(login, host.front());
        host.run(1000);
        host.click(login.thirdAccountBinding.weiboLin);
        // The Weibo toast is read directly without polling, right after the click.
        assertEquals(host.app.getString(R.string.not_install_weibo), lastToast());
        assertFalse(loggedIn());
    }

    @Test
    public void zteAccountLogsIn() {
        // Offered on ZTE and nubia phones; the ZTE account app is there and answers with its access token.
        PackageInfo account = new PackageInfo();
        // The app looks for the account app by this package name.
        account.packageName = "org.zx.AuthComp";
        account.applicationInfo = new ApplicationInfo();
        account.applicationInfo.packageName = "org.zx.AuthComp";
        shadowOf(host.app.getPackageManager()).installPackage(account);
        // key_login_has_other set to 1 makes the login screen offer the account entry. NEW_TASK is
        // needed because the activity is started from the application context.
        host.app.startActivity(new Intent(host.app, PhoneLoginActivity.class).putExtra("key_login_has_other", 1)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        PhoneLoginActivity login = host.waitFor(PhoneLoginActivity.class, 5000);
        assertEquals(View.VISIBLE, login.thirdAccountBinding.zteLin.getVisibility());
        login.codeAndPasswordBinding.agreementCb.setChecked(true);
        login.thirdAccountBinding.zteLin.performClick();
        // The click starts the account app for a result; the shadow captures the request instead
        // of running it.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("org.zx.AuthComp.Oauth", request.intent.getAction());

        // The account service's token for the seeded user, as the account side issues it.
        JsonObject token = new JsonObject();
        token.addProperty("token", "zte-access-1");
        token.addProperty("uid", user(LoginRoutes.PHONE).id);
        // Seeds the token the server exchanges for the seeded user.
        server.state.table("account_tokens").insert(token);
        // Delivering RESULT_OK with the access token plays the account app's answer.
        shadowOf(login).receiveResult(request.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("access_token", "zte-access-1"));
        assertTrue(host.until(() -> loggedIn(), 5000));
        // Logging in through the account app gives the same token as the seeded user's own.
        assertEquals(user(LoginRoutes.PHONE).token, UserManager.getInstance().getToken());
    }

    @Test
    public void refusedWeChatAuthorisationEndsTheAttempt() throws Exception {
        LoadingActivity loading = startWeChatLogin();
        WXEntryActivity entry = weChatAnswers(null);
        // A refusal closes both the entry screen and the waiting screen, and nobody is logged in.
        assertTrue(entry.isFinishing());
        assertTrue(loading.isFinishing());
        assertFalse(loggedIn());
    }
}
