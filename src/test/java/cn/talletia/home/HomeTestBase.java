package cn.talletia.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.Host.withText;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.login.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespTabContent;
import com.google.gson.JsonObject;

import org.junit.Before;

import java.util.List;
import java.util.function.Predicate;

import cn.talletia.home.flow.ui.fragment.FindFragment;
import cn.talletia.home.flow.ui.fragment.FocusFlowFragment;
import cn.talletia.home.flow.ui.fragment.HomeFocusFragment;
import cn.talletia.home.flow.ui.fragment.HomeFragment;
import cn.talletia.home.flow.ui.fragment.HomeTopicFragment;
import standin.HostTestBase;
import standin.State;
import standin.routes.HomeRoutes;

/**
 * Shared setup of the home part's tests: a returning user (no privacy dialog), signing in, the main screen, the feeds
 * of its pages and the discover tab's cards.
 */
public abstract class HomeTestBase extends HostTestBase {

    @Before
    public void returningUser() throws Exception {
        host.returningUser();
    }

    /** A new user, signed in as an earlier log-in left the app. */
    protected State.User signIn(String phone, String nickname) {
        return host.logIn(server.state.addUser(phone, nickname));
    }

    /** Starts the app from its launcher and returns the home tab of the main screen once its tabs are there. */
    protected HomeFragment launchHome() {
        MainActivity main = host.launch(MainActivity.class);
        HomeFragment home = (HomeFragment) main.homeFragment;
        host.until(() -> home.binding != null && home.binding.tab.getTabCount() > 2, 8000);
        return home;
    }

    /** Taps the home tab's tab with the title and waits for its page. */
    protected void selectTab(HomeFragment home, String title) {
        TabLayout tabs = home.binding.tab;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            TextView view = tab.getCustomView().findViewById(R.id.tv_tab_title);
            if (title.contentEquals(view.getText())) {
                tab.view.performClick();
                host.run(300);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The feed of a home tab page (its FocusFlowFragment), once it has rows. */
    protected FocusFlowFragment feedOf(Fragment page) {
        host.until(() -> flowOf(page) != null && flowOf(page).adapter != null && flowOf(page).adapter.getItemCount() > 0, 8000);
        FocusFlowFragment flow = flowOf(page);
        assertNotNull(flow);
        return flow;
    }

    private static FocusFlowFragment flowOf(Fragment page) {
        if (page instanceof HomeTopicFragment) {
            return ((HomeTopicFragment) page).focusFlowFragment;
        }
        if (page instanceof HomeFocusFragment) {
            return ((HomeFocusFragment) page).flowFragment;
        }
        return page instanceof FocusFlowFragment ? (FocusFlowFragment) page : null;
    }

    /** The page of the home tab's pager with the index. */
    protected Fragment page(HomeFragment home, int index) {
        return home.fragments.get(index);
    }

    /** Index of the feed item whose text or title is the text, or -1. */
    protected static int indexOf(FocusFlowFragment flow, String text) {
        List<RespFocusFlow> items = flow.adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (text.equals(items.get(i).getContent()) || text.equals(items.get(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls the feed to the item with the text, loading further pages until it is there, and returns its row. */
    protected View row(FocusFlowFragment flow, String text) {
        for (int page = 0; page < 5 && indexOf(flow, text) < 0; page++) {
            int count = flow.adapter.getItemCount();
            flow.binding.rvBaseList.scrollBy(0, 100000);
            host.until(() -> flow.adapter.getItemCount() > count, 3000);
        }
        int index = indexOf(flow, text);
        if (index < 0) {
            throw new AssertionError("no row " + text);
        }
        RecyclerView list = flow.binding.rvBaseList;
        host.until(() -> {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(index, 0);
            // The list lays itself out again at once, as the next frame would.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list.getHeight() > 0 && list.findViewHolderForAdapterPosition(index) != null;
        }, 5000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Published posts on the stand-in server that pass the test (the rows a feed can show). */
    protected int published(Predicate<JsonObject> test) {
        return HomeRoutes.posts(server.state, test).size();
    }

    /** Runs the app until a visible view under the root shows the text; false when it never does. */
    protected boolean waitForText(View root, String text) {
        return host.until(() -> withText(root, text) != null, 8000);
    }

    /** Starts the app on the discover tab of the home tab, once its cards are there. */
    protected FindFragment discover() {
        HomeFragment home = launchHome();
        selectTab(home, "Discover");
        FindFragment find = (FindFragment) page(home, 2);
        host.until(() -> find.contentFragment != null && find.contentFragment.adapter != null
                && find.contentFragment.adapter.getData().size() > 0, 8000);
        return find;
    }

    /** Taps the discover card of the post and returns the screen it opens. */
    protected <T extends Activity> T tapCard(FindFragment find, String text, Class<T> screen) {
        List<RespTabContent> data = find.contentFragment.adapter.getData();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(data.get(i).getIntro())) {
                index = i;
            }
        }
        assertTrue(index >= 0);
        RecyclerView list = find.contentFragment.binding.rvBaseList;
        list.scrollToPosition(index);
        int at = index;
        host.until(() -> list.findViewHolderForAdapterPosition(at) != null, 3000);
        host.click(list.findViewHolderForAdapterPosition(index).itemView);
        T opened = host.waitFor(screen, 5000);
        assertNotNull(opened);
        return opened;
    }

    /** The stand-in server's post with the content text (seeded by HomeRoutes). */
    protected JsonObject post(String content) {
        for (JsonObject post : server.state.table("posts").all()) {
            if (post.has("content") && content.equals(post.get("content").getAsString())
                    || post.has("title") && content.equals(post.get("title").getAsString())) {
                return post;
            }
        }
        throw new AssertionError("no post " + content);
    }

    protected static int likes(JsonObject post) {
        return HomeRoutes.likes(post);
    }
}
