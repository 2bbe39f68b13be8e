package cn.talletia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.talletia.home.flow.ui.fragment.FocusFlowFragment;
import cn.talletia.home.flow.ui.fragment.HomeFragment;
import standin.State;

/**
 * The home tab of the main screen: its tabs from the server, the recommend feed page by page, liking a row,
 * the follow page and opening a row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends HomeTestBase {

    @Test
    public void homeTabShowsServerTabsAndLoadsTheRecommendFeedPageByPage() {
        HomeFragment home = launchHome();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.binding.tab.getTabCount(); i++) {
            TabLayout.Tab tab = home.binding.tab.getTabAt(i);
            titles.add(((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        }
        assertEquals(List.of("Follow", "Recommend", "Discover", "Phones", "Energy"), titles);

        selectTab(home, "Recommend");
        FocusFlowFragment flow = feedOf(page(home, 1));
        // The default search words turn over in the search bar.
        assertTrue(waitForText(home.binding.viewPager, "Night photos"));
        // The first page holds the ten newest posts; scrolling to its end brings the next ten.
        int all = published(post -> true);
        assertEquals(10, flow.adapter.getItemCount());
        RecyclerView list = flow.binding.rvBaseList;
        list.scrollBy(0, 100000);
        host.until(() -> flow.adapter.getItemCount() > 10, 8000);
        assertEquals(Math.min(20, all), flow.adapter.getItemCount());
        assertTrue(indexOf(flow, "First post in Phones") >= 0);
    }

    @Test
    public void likingARowSendsTheLikeAndCountsIt() {
        State.User me = signIn("13900000301", "Liker");
        HomeFragment home = launchHome();
        selectTab(home, "Recommend");
        FocusFlowFragment flow = feedOf(page(home, 1));
        JsonObject post = post("Macro shots with the new lens");
        TextView like = row(flow, "Macro shots with the new lens").findViewById(R.id.tv_tools_love_num);
        assertEquals("Like", like.getText().toString());

        click(like);
        host.until(() -> likes(post) == 1, 5000);
        assertEquals(me.id, post.getAsJsonArray("praised").get(0).getAsInt());
        host.until(() -> "1".contentEquals(like.getText()), 5000);
        assertEquals("1", like.getText().toString());
    }
}
