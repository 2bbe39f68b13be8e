package com.dorlenia.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.topic.ui.CircleMemberListActivity;
import com.dorlenia.topic.ui.MyCircleActivity;
import com.dorlenia.topic.ui.TopicManagerListActivity;
import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

import app.http2.RetrofitManager;
import standin.ForumServer;
import standin.Host;
import standin.State;
import standin.routes.CircleRoutes;

/**
 * The circle jobs, each started as a user or a link reaches it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    static final long WAIT = 8000;

    ForumServer server;
    Host host;

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
        DataSaveUtils.getInstance().remove("is_login");
        DataSaveUtils.getInstance().remove("accesstoken");
        RetrofitManager.getInstance().removeHeader("accesstoken");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** A session of the user as the login leaves it: the stored login and the token header. */
    State.User logIn(String phone) {
        State.User user = server.state.userByPhone(phone);
        String token = server.state.logIn(user);
        DataSaveUtils.getInstance().put("is_login", 1);
        DataSaveUtils.getInstance().put("accesstoken", token);
        DataSaveUtils.getInstance().put("user_uid", String.valueOf(user.id));
        RetrofitManager.getInstance().addHeader("accesstoken", token);
        return user;
    }

    JsonObject circle(String name) {
        return server.state.table("circles").where(c -> c.get("name").getAsString().equals(name)).get(0);
    }

    List<String> texts() {
        return Host.texts(host.front().getWindow().getDecorView());
    }

    boolean shows(String text) {
        return texts().contains(text);
    }

    static View find(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    View text(String text) {
        return find(host.front().getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The join button of the list row whose title is the circle's name. */
    View joinButtonOf(String name) {
        View title = text(name);
        return ((View) title.getParent()).findViewById(R.id.tv_topic_join);
    }

    void click(View view) {
        assertNotNull(view);
        view.performClick();
    }

    void open(String route, String key, String value) {
        ARouter.getInstance().build(route).withString(key, value).navigation(host.app);
    }

    @Test
    public void allCirclesByCategoryAndSearch() throws Exception {
        State.User user = logIn("13900000104");
        host.open("/topic/MyCircleActivity");
        assertNotNull(host.waitFor(MyCircleActivity.class, WAIT));
        assertTrue(host.until(() -> shows("Photography"), WAIT));
        click((View) text("Photography").getParent());
        assertTrue(host.until(() -> shows("Street Photo"), WAIT));
        assertTrue(shows("Camera Club"));

        click(joinButtonOf("Street Photo"));
        assertTrue(host.until(() -> CircleRoutes.membership(server.state, user, circle("Street Photo")) != null, WAIT));
        host.run(300);
        assertEquals(getString(R.string.common_joined), ((TextView) joinButtonOf("Street Photo")).getText().toString());

        EditText search = (EditText) host.front().findViewById(R.id.search_edit);
        search.setText("phone");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.until(() -> shows("Phone Talk"), WAIT));
        assertFalse(shows("Beta Lab"));
        host.capture("topic_MyCircleActivity");
    }

    @Test
    public void myCirclesJoinedAndManaged() throws Exception {
        logIn("13900000101");
        host.open("/topic/MyCircleActivity");
        assertNotNull(host.waitFor(MyCircleActivity.class, WAIT));
        assertTrue(host.until(() -> shows(getString(R.string.topic_my_join)) && shows("Camera Club"), WAIT));
        assertTrue(shows("Phone Talk"));
        click(((ViewGroup) ((ViewGroup) host.front().findViewById(R.id.tb_title)).getChildAt(0)).getChildAt(1));
        assertTrue(host.until(() -> shows("Beta Lab") && !shows("Camera Club"), WAIT));
        assertTrue(shows("Phone Talk"));
    }

    @Test
    public void membersFollowAndRule() throws Exception {
        State.User user = logIn("13900000102");
        String phones = circle("Phone Talk").get("id").getAsString();
        open("/topic/CircleMemberListActivity", "topic_detail_id", phones);
        assertNotNull(host.waitFor(CircleMemberListActivity.class, WAIT));
        assertTrue(host.until(() -> shows("Night Shooter"), WAIT));
        assertTrue(shows("Circle Keeper") && shows("Pixel Walker") && shows("Circle owner"));

        View row = (View) text("Night Shooter").getParent();
        click(row.findViewById(R.id.m_user_followed));
        State.User night = server.state.userByPhone("13900000104");
        assertTrue(host.until(() -> !server.state.table("follows").where(f -> f.get("uid").getAsInt() == user.id
                && f.get("follow_uid").getAsInt() == night.id).isEmpty(), WAIT));

        click(host.front().findViewById(com.dorlenia.common.R.id.tv_toolbar_right_sec));
        String rule = server.state.table("circle_rules").all().get(0).get("rule").getAsString();
        assertTrue(host.until(() -> Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(rule), WAIT));
        host.capture("topic_CircleMemberListActivity");
    }

    @Test
    public void managersAndActiveUsers() throws Exception {
        State.User user = logIn("13900000104");
        String phones = circle("Phone Talk").get("id").getAsString();
        open("/shop/TopicManagerListActivity", "key_shop_topic_id", phones);
        assertNotNull(host.waitFor(TopicManagerListActivity.class, WAIT));
        assertTrue(host.until(() -> shows("Circle Keeper") && shows("Lens Fan"), WAIT));
        assertTrue(shows("Phone Talk") && shows("Everything about our phones"));

        View row = (View) text("Circle Keeper").getParent();
        click(row.findViewById(R.id.tv_user_attention));
        State.User keeper = server.state.userByPhone("13900000101");
        assertTrue(host.until(() -> !server.state.table("follows").where(f -> f.get("uid").getAsInt() == user.id
                && f.get("follow_uid").getAsInt() == keeper.id).isEmpty(), WAIT));
        host.capture("shop_TopicManagerListActivity");
    }

    static String getString(int id) {
        return resource.ResourceUtils.getString(id);
    }
}
