/*
 * Checks that the settings screens refuse bad input: a blank nickname, a wrong SMS code, the
 * number already bound, and feedback with no text. Each test asserts that the server state and the
 * screen in front stay as they were. Where nothing should happen the tests pause for a fixed time
 * with host.run, and they poll with host.until only where a visible reaction is expected.
 */
package com.dorlenia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.user.activity.ModifyNameActivity;
import com.dorlenia.user.activity.MyCaptchaActivity;
import com.dorlenia.user.activity.MyFeedBackActivity;
import com.dorlenia.user.activity.MyNewPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resource.ResourceUtils;
import standin.routes.LoginRoutes;
import standin.routes.UserRoutes;

/**
 * The rules the settings jobs rest on: an empty nickname, a wrong SMS code, the same phone again, feedback with no text.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest extends UserTestBase {

    @Test
    public void emptyNicknameIsNotSent() {
        // The name is read before the screen opens so it can be compared afterwards.
        String name = me.name();
        View root = open("/user/ModifyNameActivity", ModifyNameActivity.class);
        ((EditText) root.findViewById(R.id.my_edit_name)).setText("   ");
        tap(root, ResourceUtils.getString(R.string.save));
        // A fixed pause is used because there is no change to poll for; the name must still be the
        // old one and the screen must stay in front.
        host.run(500);
        assertEquals(name, me.name());
        assertTrue(host.front() instanceof ModifyNameActivity);
    }

    @Test
    public void wrongSmsCodeKeepsThePhone() {
        // The code screen is opened directly with the extras the old-phone step would pass: phone
        // tag 1, the current number and its area code.
        View root = open(ARouter.getInstance().build("/user/MyCaptchaActivity").withInt("key_phone_tag", 1)
                .withString("key_old_phone", UserRoutes.PHONE).withString("key_area_code", "+86"), MyCaptchaActivity.class);
        root.findViewById(R.id.my_get_captcha).performClick();
        assertTrue(host.until(() -> LoginRoutes.codeOf(server.state, UserRoutes.PHONE) != null, 5000));
        String sent = LoginRoutes.codeOf(server.state, UserRoutes.PHONE);
        ((EditText) root.findViewById(R.id.my_captcha)).setText(String.valueOf((Integer.parseInt(sent) + 1) % 1000000));
        tap(root, ResourceUtils.getString(R.string.common_next));
        // The one-second pause gives the refusal time to arrive before the screen in front is
        // checked.
        host.run(1000);
        // Refused: the screen stays for another try and the sent code is still good.
        assertTrue(host.front() instanceof MyCaptchaActivity);
        // The stored code is unchanged, so the refused try did not use it up.
        assertEquals(sent, LoginRoutes.codeOf(server.state, UserRoutes.PHONE));
    }

    @Test
    public void samePhoneAgainIsNotTakenAsNew() {
        View root = open("/user/MyNewPhoneActivity", MyNewPhoneActivity.class);
        ((EditText) root.findViewById(R.id.my_new_phone)).setText(UserRoutes.PHONE);
        tap(root, ResourceUtils.getString(R.string.common_next));
        // The number is bound already: the screen says so and asks for no code.
        assertTrue(host.until(() -> root.findViewById(R.id.my_new_tag).getVisibility() == View.VISIBLE, 5000));
        assertTrue(host.front() instanceof MyNewPhoneActivity);
        // me.phone is unchanged, so nothing was rebound.
        assertEquals(UserRoutes.PHONE, me.phone);
    }

    @Test
    public void feedbackWithoutTextIsNotSent() {
        View root = open("/user/MyFeedBackActivity", MyFeedBackActivity.class);
        assertTrue(host.until(() -> shows(root, "Bug"), 5000));
        // A category and an email are given, so the empty text is the only thing missing.
        tap(root, "Bug");
        ((EditText) root.findViewById(R.id.my_feedback_email)).setText("lin@forum.example");
        root.findViewById(R.id.my_feedback_submit).performClick();
        host.run(500);
        // The feedback table stays empty after the fixed pause, so no request reached the server.
        assertTrue(server.state.table("feedback").all().isEmpty());
    }
}
