/*
 * Checks three user-screen rules against the shared server state. The logged-in user's own home
 * page hides the follow control and shows edit info. A user with no fans gets the empty-page
 * image. Confirming a collection folder with an empty name neither closes the dialog nor adds a
 * row. Each test opens its screen from a route postcard, as a link would, and waits for loaded
 * data before asserting.
 */
package com.dorlenia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.user.activity.MyCollectionActivity;
import com.dorlenia.user.activity.MyFansActivity;
import com.dorlenia.user.activity.UserHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.State;
import standin.routes.UserRoutes;

/**
 * The rules the user part's jobs rest on: no following oneself, an empty list, a folder name left empty.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest extends UserTestBase {

    @Test
    public void ownHomeOffersNoFollowButton() {
        // The uid extra is the logged-in user's own id, which is what makes this the own-home
        // case.
        View root = open(ARouter.getInstance().build("/user/UserHomeActivity")
                .withString("key_person_uid", String.valueOf(me.id)), UserHomeActivity.class);
        // Waiting for the name means the profile has loaded, so the visibility checks judge the
        // loaded screen and not the bare layout.
        assertTrue(host.until(() -> shows(root, me.name()), 8000));
        assertEquals(View.GONE, root.findViewById(R.id.other_follow).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_edit_info).getVisibility());
    }

    @Test
    public void userWithoutFansShowsTheEmptyPage() {
        // The test relies on the second reader the routes seed having no fans.
        State.User rui = server.state.userByPhone(UserRoutes.READER2_PHONE);
        View root = open(ARouter.getInstance().build("/user/MyFansActivity")
                .withString("key_person_uid", String.valueOf(rui.id)), MyFansActivity.class);
        assertTrue(host.until(() -> root.findViewById(R.id.img_empty) != null, 5000));
    }

    @Test
    public void folderNameLeftEmptyIsNotSent() {
        View root = open("/user/MyCollectionActivity", MyCollectionActivity.class);
        // Seeing the existing "Photography" folder confirms the list has loaded before the edit
        // button is tapped.
        assertTrue(host.until(() -> shows(root, "Photography"), 5000));
        root.findViewById(R.id.iv_edit).performClick();
        host.run(200);
        View dialog = dialog();
        ((EditText) dialog.findViewById(com.dorlenia.common.R.id.et_favorite_name)).setText("");
        dialog.findViewById(com.dorlenia.common.R.id.tv_sure).performClick();
        // The run gives any request from the confirm tap time to reach the server before the
        // checks.
        host.run(500);
        // The dialog stays open and no folder is made.
        assertNotNull(dialog());
        // One row is the folder that already existed; a second row would mean the empty name was
        // sent.
        assertEquals(1, server.state.table("collections").where(row -> row.get("uid").getAsInt() == me.id).size());
    }
}
