/*
 * Checks how the home feeds handle their edge cases: a follow feed with no posts, the end of
 * paging, a request for content the server lacks, and a second like on the same post. Each test
 * starts the home screen with launchHome; some first sign in as a new phone number so the account
 * has no follows or likes. Feeds are reached through selectTab, page and feedOf, and results are
 * compared with server state read through post, likes and published.
 */
package cn.talletia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.Host.lastToast;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.dorlenia.login.MainActivity;
import cn.talletia.home.flow.ui.fragment.FocusFlowFragment;
import cn.talletia.home.flow.ui.fragment.HomeFragment;

/**
 * The rules the feeds rest on: an empty first page, the last page, a failed request, liking twice.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest extends HomeTestBase {

    @Test
    public void emptyFollowPageOffersUsersToFollowInsteadOfTheList() {
        // A new account follows no one, so its follow feed has no first page to show.
        signIn("13900000501", "Newcomer");
        HomeFragment home = launchHome();
        selectTab(home, "Follow");
        FocusFlowFragment flow = ((cn.talletia.home.flow.ui.fragment.HomeFocusFragment) page(home, 0)).flowFragment;
        // The suggested-user panel appears once the empty first page comes back.
        host.until(() -> flow.recommendUserFragment != null && flow.recommendUserFragment.isAdded(), 8000);
        assertTrue(flow.recommendUserFragment.isAdded());
        assertEquals(View.GONE, flow.binding.rvBaseList.getVisibility());
        assertEquals(0, flow.adapter.getItemCount());
    }

    @Test
    public void lastPageEndsLoadingMore() {
        HomeFragment home = launchHome();
        selectTab(home, "Recommend");
        FocusFlowFragment flow = feedOf(page(home, 1));
        int all = published(post -> true);
        // Scroll to the end until every post is there and an empty page has come back.
        for (int i = 0; i < 6; i++) {
            int count = flow.adapter.getItemCount();
            flow.binding.rvBaseList.scrollBy(0, 100000);
            host.until(() -> flow.adapter.getItemCount() > count, 2000);
        }
        assertEquals(all, flow.adapter.getItemCount());
        int pages = flow.getPresenter().pageNum;
        // Pages of ten plus the empty one: with 23 posts, (23 + 9) / 10 + 1 gives 4.
        assertEquals((all + 9) / 10 + 1, pages);
        // Loading more is off now: another scroll asks for nothing.
        flow.binding.rvBaseList.scrollBy(0, -500);
        flow.binding.rvBaseList.scrollBy(0, 100000);
        host.run(1000);
        assertEquals(pages, flow.getPresenter().pageNum);
        assertEquals(all, flow.adapter.getItemCount());
    }

    @Test
    public void failedRequestClosesTheVideoPagerWithANote() {
        launchHome();
        // A link to a content the server does not have.
        ARouter.getInstance().build("/home/RecommendVideoActivity").withString("key_content_id", "9999").navigation(host.front());
        host.until(() -> "No more content".equals(lastToast()), 5000);
        assertEquals("No more content", lastToast());
        host.run(300);
        // After the note the pager has closed, leaving MainActivity in front.
        assertTrue(host.front() instanceof MainActivity);
    }

    @Test
    public void likingTwiceTakesTheLikeBack() {
        signIn("13900000502", "Twice");
        HomeFragment home = launchHome();
        selectTab(home, "Recommend");
        FocusFlowFragment flow = feedOf(page(home, 1));
        JsonObject post = post("Sunset over the bay");
        int before = likes(post);
        TextView like = row(flow, "Sunset over the bay").findViewById(R.id.tv_tools_love_num);
        assertEquals(String.valueOf(before), like.getText().toString());

        // The first tap adds a like on the server and shows the new count on the row.
        host.click(like);
        host.until(() -> likes(post) == before + 1, 5000);
        assertEquals(String.valueOf(before + 1), like.getText().toString());
        // The second tap takes it back: one like less on the server and on the row.
        host.run(1100);
        host.click(like);
        host.until(() -> likes(post) == before, 5000);
        assertEquals(before, likes(post));
        host.until(() -> String.valueOf(before).contentEquals(like.getText()), 5000);
        assertEquals(String.valueOf(before), like.getText().toString());
        // The row's item no longer marks the post as liked.
        assertFalse(flow.adapter.getItems().get(indexOf(flow, "Sunset over the bay")).getIsPraise() == 1);
    }
}
