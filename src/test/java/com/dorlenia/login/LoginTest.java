/*
 * Robolectric tests of PhoneLoginActivity across its modes as the tests observe them: 0 for the
 * SMS code form, 1 for phone and password, 2 for e-mail and password, and 3 for the last account.
 * requestCode types a phone number, taps get-code and reads the code the server stored for that
 * phone. submit ticks the agreement and taps the shared login button, which serves the code and
 * password modes. Success is checked in UserManager, in the stored is_login flag and in the
 * server's user rows; failures are checked through the last toast.
 */
package com.dorlenia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.Host.lastToast;

import android.view.View;

import com.google.gson.JsonObject;
import com.norberex.basecore.constants.BaseApplication;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.login.activity.PhoneLoginActivity;
import com.dorlenia.login.databinding.LoginLayoutCodeAndPasswordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resource.ResourceUtils;
import standin.State;
import standin.routes.LoginRoutes;

/**
 * Log-in with phone and SMS code, with phone or e-mail and password, as the last account; the rules and errors.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends LoginTestBase {

    /**
     * After the SMS log-in the server holds a user for this phone, which the test then looks up.
     */
    private static final String NEW_PHONE = "13912345678";

    private PhoneLoginActivity openLogin() {
        // Opens the log-in screen by its route path, the way the app navigates to it.
        return host.open(PhoneLoginActivity.class, "/login/phoneLogin1Activity");
    }

    /** Types the phone, asks for a code and returns the code the server sent. */
    private String requestCode(PhoneLoginActivity login, String phone) {
        LoginLayoutCodeAndPasswordBinding form = login.codeAndPasswordBinding;
        type(form.phoneEt, phone);
        assertEquals(View.VISIBLE, form.getCodeTv.getVisibility());
        host.click(form.getCodeTv);
        // The wait's result is ignored, so this returns null if no code arrived within five
        // seconds.
        host.until(() -> LoginRoutes.codeOf(server.state, phone) != null, 5000);
        return LoginRoutes.codeOf(server.state, phone);
    }

    private void submit(PhoneLoginActivity login) {
        // The agreement is ticked every time, because an unticked box stops the log-in with a
        // toast.
        login.codeAndPasswordBinding.agreementCb.setChecked(true);
        host.click(login.codeAndPasswordBinding.codeLoginBtn);
    }

    @Test
    public void smsCodeLoginFromMeTabStoresUserAndLaterCallsCarryToken() {
        host.returningUser();
        MainActivity main = host.launch(MainActivity.class);
        // Selecting the My tab while logged out leads to the log-in screen.
        main.binding.navView.setSelectedItemId(R.id.tab_menu_my);
        PhoneLoginActivity login = host.waitFor(PhoneLoginActivity.class, 5000);
        assertEquals(0, login.mode);

        String code = requestCode(login, NEW_PHONE);
        type(login.codeAndPasswordBinding.codeEt, code);
        assertTrue(login.codeAndPasswordBinding.codeLoginBtn.isEnabled());
        submit(login);

        // The log-in screen finishing marks a completed log-in.
        assertTrue(host.until(() -> login.isFinishing(), 5000));
        State.User user = user(NEW_PHONE);
        assertNotNull(user);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(user.token, UserManager.getInstance().getToken());
        // UserManager keeps the user id as a string.
        assertEquals(String.valueOf(user.id), UserManager.getInstance().getUserUID());
        // The main screen asks for the login reward with the new token.
        assertTrue(host.until(() -> user.json.has("score_day"), 5000));
    }

    @Test
    public void publishingAsksLoggedOutUserToLogInThenGoesOn() throws Exception {
        host.returningUser();
        MainActivity main = host.launch(MainActivity.class);
        // The login interceptor stops the guarded publish screen and sends the user to log in.
        host.click(main.binding.fabBottomNavFloat);
        PhoneLoginActivity login = host.waitFor(PhoneLoginActivity.class, 5000);
        // The log-in screen keeps the route it interrupted, to open it after a successful log-in.
        assertEquals("/edit/EditSelectorActivity", login.navigationPath);
        // changeTv switches to the phone and password mode.
        host.click(login.binding.changeTv);
        type(login.codeAndPasswordBinding.phoneEt, LoginRoutes.PHONE);
        type(login.codeAndPasswordBinding.passwordEt, LoginRoutes.PASSWORD);
        submit(login);
        // Logged in, the screen asked for opens (the publish part's selector, which goes on to pick pictures).
        Class<?> selector = Class.forName("com.dorlenia.edit.activity.EditSelectorActivity");
        assertTrue(host.until(() -> BaseApplication.getInstance().getActivityManager().hasActivity(selector), 5000));
        assertTrue(login.isFinishing());
    }

    @Test
    public void phonePasswordLogin() {
        PhoneLoginActivity login = openLogin();
        host.click(login.binding.changeTv);
        assertEquals(1, login.mode);
        type(login.codeAndPasswordBinding.phoneEt, LoginRoutes.PHONE);
        type(login.codeAndPasswordBinding.passwordEt, LoginRoutes.PASSWORD);
        submit(login);
        assertTrue(host.until(() -> loggedIn(), 5000));
        assertEquals(user(LoginRoutes.PHONE).name(), UserManager.getInstance().getNickName());
        assertEquals(user(LoginRoutes.PHONE).token, UserManager.getInstance().getToken());
    }

    @Test
    public void emailPasswordLogin() {
        PhoneLoginActivity login = openLogin();
        host.click(login.binding.changeTv);
        // Tab 1 selects e-mail; the short run lets the tab's listener switch the mode to 2.
        login.codeAndPasswordBinding.tabLayout.getTabAt(1).select();
        host.run(50);
        assertEquals(2, login.mode);
        assertEquals(View.VISIBLE, login.codeAndPasswordBinding.emailEt.getVisibility());
        type(login.codeAndPasswordBinding.emailEt, LoginRoutes.EMAIL);
        type(login.codeAndPasswordBinding.passwordEt, LoginRoutes.PASSWORD);
        submit(login);
        assertTrue(host.until(() -> loggedIn(), 5000));
        // The e-mail log-in lands on the same account as LoginRoutes.PHONE.
        assertEquals(LoginRoutes.PHONE, UserManager.getInstance().getMobile());
    }

    @Test
    public void lastAccountLogsInAgain() {
        PhoneLoginActivity first = openLogin();
        host.click(first.binding.changeTv);
        type(first.codeAndPasswordBinding.phoneEt, LoginRoutes.PHONE);
        type(first.codeAndPasswordBinding.passwordEt, LoginRoutes.PASSWORD);
        submit(first);
        assertTrue(host.until(() -> first.isFinishing(), 5000));
        // Kept to show that the repeated log-in gets a different token.
        String oldToken = UserManager.getInstance().getToken();

        // Next time the screen offers the account used last.
        PhoneLoginActivity again = openLogin();
        // A second opening starts in mode 3, offering the account used last.
        assertEquals(3, again.mode);
        assertEquals(user(LoginRoutes.PHONE).name(), again.lastAccountBinding.nikeName.getText().toString());
        // This mode's agreement box lives on the outer binding, not on the form's.
        again.binding.lastAgreementCb.setChecked(true);
        host.click(again.lastAccountBinding.lastLoginBtn);
        assertTrue(host.until(() -> again.isFinishing(), 5000));
        assertEquals(user(LoginRoutes.PHONE).token, UserManager.getInstance().getToken());
        // The server issued a new token for the repeated log-in.
        assertFalse(oldToken.equals(UserManager.getInstance().getToken()));
    }

    @Test
    public void wrongCodeIsRefused() {
        PhoneLoginActivity login = openLogin();
        String code = requestCode(login, LoginRoutes.PHONE);
        // Types a code certain to differ from the real one: 111111 if the real code is 000000,
        // else 000000.
        type(login.codeAndPasswordBinding.codeEt, code.equals("000000") ? "111111" : "000000");
        submit(login);
        host.run(500);
        assertEquals(ResourceUtils.getString(R.string.user_account_or_code_error), lastToast());
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void expiredCodeIsRefused() {
        PhoneLoginActivity login = openLogin();
        String code = requestCode(login, LoginRoutes.PHONE);
        // Every stored code is made to expire 1 ms in the past, so the right code is refused too.
        for (JsonObject row : server.state.table("codes").all()) {
            row.addProperty("expires", System.currentTimeMillis() - 1);
        }
        type(login.codeAndPasswordBinding.codeEt, code);
        submit(login);
        host.run(500);
        assertEquals(ResourceUtils.getString(R.string.user_account_or_code_error), lastToast());
        assertFalse(loggedIn());
    }

    @Test
    public void emptyFieldsAndUntickedAgreementSendNothing() {
        PhoneLoginActivity login = openLogin();
        LoginLayoutCodeAndPasswordBinding form = login.codeAndPasswordBinding;
        // No code yet: the button stays off.
        type(form.phoneEt, LoginRoutes.PHONE);
        // With a phone but no code, the button stays disabled.
        assertFalse(form.codeLoginBtn.isEnabled());
        // Password mode without a password: off as well.
        host.click(login.binding.changeTv);
        type(form.phoneEt, LoginRoutes.PHONE);
        assertFalse(form.codeLoginBtn.isEnabled());
        type(form.passwordEt, LoginRoutes.PASSWORD);
        assertTrue(form.codeLoginBtn.isEnabled());
        // The agreement must be ticked first.
        host.click(form.codeLoginBtn);
        assertEquals(ResourceUtils.getString(R.string.toast_please_tick_first_read_and_agree_to_the_relevant_agreement), lastToast());
        host.run(300);
        assertFalse(loggedIn());
        // No account token was ever issued, so no log-in request succeeded on the server.
        assertEquals(0, server.state.table("account_tokens").all().size());
    }

    @Test
    public void noNetworkLeavesTheUserLoggedOut() throws Exception {
        PhoneLoginActivity login = openLogin();
        host.click(login.binding.changeTv);
        type(login.codeAndPasswordBinding.phoneEt, LoginRoutes.PHONE);
        type(login.codeAndPasswordBinding.passwordEt, LoginRoutes.PASSWORD);
        // The server stops before the submit, so the log-in request cannot succeed.
        server.stop();
        submit(login);
        host.run(1500);
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
        // A network failure shows the same toast as a wrong code.
        assertEquals(ResourceUtils.getString(R.string.user_account_or_code_error), lastToast());
        // Either no loading dialog was created or it was hidden again after the failure.
        assertTrue(login.loadingDialog == null || !login.loadingDialog.isShowing());
    }
}
