package cn.talletia.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static resource.ResourceUtils.getString;
import static standin.Host.rowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.talletia.home.R;
import cn.talletia.home.content.ContentTestBase;
import cn.talletia.home.search.ui.AllSearchActivity;

import com.dorlenia.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import standin.State;
import standin.routes.CircleRoutes;

/**
 * The search job from the home tab's search bar: hot words and history, the result tabs and following a user of
 * the results, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobsTest extends ContentTestBase {

    @Test
    public void searchFromHomeAndFollowAUser() throws Exception {
        State.User me = host.logIn(ME);
        host.launch(MainActivity.class);
        assertTrue(host.until(() -> view(R.id.layout_home_search) != null, WAIT));
        host.click(view(R.id.layout_home_search));
        AllSearchActivity search = host.waitFor(AllSearchActivity.class, WAIT);
        assertNotNull(search);
        assertTrue(host.until(() -> host.shows("Ten tips for night photos") && host.shows("battery"), WAIT));
        host.capture("home_AllSearchActivity_hot");

        EditText box = search.findViewById(R.id.search_edit);
        box.setText("night");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.until(() -> host.shows("Night Shooter") && host.shows("Ten tips for night photos"), WAIT));
        host.capture("home_AllSearchActivity_results");
        assertEquals("night", server.state.table("search_history").where(row -> row.get("uid").getAsInt() == me.id)
                .get(server.state.table("search_history").where(row -> row.get("uid").getAsInt() == me.id).size() - 1)
                .get("keyword").getAsString());

        View row = rowOf(host.text("Night Shooter"));
        host.click(row.findViewById(R.id.tv_focus));
        State.User night = server.state.userByPhone("13900000104");
        assertTrue(host.until(() -> !server.state.table("follows").where(f -> f.get("uid").getAsInt() == me.id
                && f.get("follow_uid").getAsInt() == night.id).isEmpty(), WAIT));
        assertTrue(host.until(() -> getString(com.dorlenia.common.R.string.common_followed)
                .contentEquals(((TextView) rowOf(host.text("Night Shooter")).findViewById(R.id.tv_focus)).getText()), WAIT));

        // "See all" of the content section opens the Content tab, which pages the works.
        host.click(view(R.id.ll_work_into));
        assertTrue(host.until(() -> search.contentSearchFragment.workFragment.adapter != null
                && search.contentSearchFragment.workFragment.adapter.getData().size() == 2, WAIT));

        // On the Circles tab a new search lists circles; one is joined from the list.
        ((TabLayout) view(R.id.tl_title)).getTabAt(3).select();
        // The tab's own first loads come back before the user types (a later answer would replace the results).
        host.run(500);
        box.setText("camera");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.until(() -> host.shows("Camera Club"), WAIT));
        host.capture("home_AllSearchActivity_circles");
        host.click(rowOf(host.text("Camera Club")).findViewById(R.id.tv_join));
        JsonObject club = server.state.table("circles").where(c -> "Camera Club".equals(c.get("name").getAsString())).get(0);
        assertTrue(host.until(() -> CircleRoutes.membership(server.state, me, club) != null, WAIT));
    }
}
