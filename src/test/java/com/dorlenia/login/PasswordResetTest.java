/*
 * Robolectric tests of password recovery: FindPasswordActivity checks a code sent to a phone or
 * e-mail, and ResetPasswordActivity sets the new password. openFind opens the first screen with
 * the account type as an extra; checkCode types the account, requests a code, reads it from the
 * server, types it and goes to the reset screen; setPassword types the password twice and submits.
 * The server keeps passwords as LoginRoutes.md5 of the plain text, so each result is checked
 * against that hash.
 */
package com.dorlenia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.Host.lastToast;

import android.view.View;

import com.dorlenia.login.activity.FindPasswordActivity;
import com.dorlenia.login.activity.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resource.ResourceUtils;
import standin.State;
import standin.routes.LoginRoutes;

/**
 * Finding the password again by phone or e-mail code and setting a new one; the rules on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends LoginTestBase {

    /**
     * A password that differs from LoginRoutes.PASSWORD, so a change shows up in the stored hash.
     */
    private static final String NEW_PASSWORD = "better456";

    /** Opens the screen as the log-in screen's "forgot password" choice does. */
    private FindPasswordActivity openFind(String type) {
        // The type extra, "phone" or "email", picks which account field the screen shows.
        return host.open(FindPasswordActivity.class, "/login/findPasswordActivity", "key_login_find_type", type);
    }

    /** Account and the code sent to it, then "next". */
    private ResetPasswordActivity checkCode(FindPasswordActivity find, View accountField, String account) {
        type(accountField, account);
        assertEquals(View.VISIBLE, find.binding.getCodeTv.getVisibility());
        host.click(find.binding.getCodeTv);
        // The wait's result is ignored; if no code arrived, null is typed and the reset screen
        // never opens.
        host.until(() -> LoginRoutes.codeOf(server.state, account) != null, 5000);
        type(find.binding.codeEt, LoginRoutes.codeOf(server.state, account));
        host.click(find.binding.next);
        // Returns the reset screen, or null if it did not open within five seconds.
        return host.waitFor(ResetPasswordActivity.class, 5000);
    }

    private void setPassword(ResetPasswordActivity reset, String password, String again) {
        type(reset.binding.pwdEt, password);
        type(reset.binding.pwdAgainEt, again);
        host.click(reset.binding.next);
    }

    @Test
    public void newPasswordByPhoneCode() {
        FindPasswordActivity find = openFind("phone");
        ResetPasswordActivity reset = checkCode(find, find.binding.phoneEt, LoginRoutes.PHONE);
        assertNotNull(reset);
        // Moving on to the reset screen closes the find screen.
        assertTrue(find.isFinishing());
        setPassword(reset, NEW_PASSWORD, NEW_PASSWORD);
        assertTrue(host.until(() -> reset.isFinishing(), 5000));
        assertEquals(ResourceUtils.getString(R.string.login_password_reset_success), lastToast());
        // The stored password is the MD5 of the new one.
        assertEquals(LoginRoutes.md5(NEW_PASSWORD), user(LoginRoutes.PHONE).password);
    }

    @Test
    public void newPasswordByEmailCode() {
        FindPasswordActivity find = openFind("email");
        // In e-mail mode the phone row is hidden.
        assertEquals(View.GONE, find.binding.phoneLin.getVisibility());
        ResetPasswordActivity reset = checkCode(find, find.binding.emailEt, LoginRoutes.EMAIL);
        setPassword(reset, NEW_PASSWORD, NEW_PASSWORD);
        assertTrue(host.until(() -> reset.isFinishing(), 5000));
        // The e-mail belongs to the phone account, so that user's stored password changes.
        assertEquals(LoginRoutes.md5(NEW_PASSWORD), user(LoginRoutes.PHONE).password);
    }

    @Test
    public void differentPasswordsAreNotSent() {
        FindPasswordActivity find = openFind("phone");
        ResetPasswordActivity reset = checkCode(find, find.binding.phoneEt, LoginRoutes.PHONE);
        // The second entry differs by a trailing x.
        setPassword(reset, NEW_PASSWORD, NEW_PASSWORD + "x");
        host.run(300);
        assertEquals(ResourceUtils.getString(R.string.toast_the_passwords_are_inconsistent), lastToast());
        assertFalse(reset.isFinishing());
        // The stored hash is still that of the original password.
        assertEquals(LoginRoutes.md5(LoginRoutes.PASSWORD), user(LoginRoutes.PHONE).password);
    }

    @Test
    public void newPasswordWithoutCheckedCodeIsRefused() {
        // The reset screen reached by a link, with no code checked before.
        ResetPasswordActivity reset = host.open(ResetPasswordActivity.class, "/login/resetPasswordActivity",
                "key_login_reset_type", "phone", "key_login_reset_account", LoginRoutes.PHONE, "key_login_reset_code", "+86");
        setPassword(reset, NEW_PASSWORD, NEW_PASSWORD);
        host.run(500);
        // The reset screen refuses with this literal message and stays open.
        assertEquals("please check the code first", lastToast());
        assertFalse(reset.isFinishing());
        State.User user = user(LoginRoutes.PHONE);
        assertEquals(LoginRoutes.md5(LoginRoutes.PASSWORD), user.password);
    }
}
