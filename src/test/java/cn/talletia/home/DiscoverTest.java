package cn.talletia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.Host.withText;

import android.view.View;
import android.widget.TextView;

import com.dorlenia.basebean.resp.RespFocusFlow;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.talletia.home.flow.ui.activity.RecommendDynamicActivity;
import cn.talletia.home.flow.ui.fragment.FindContentFragment;
import cn.talletia.home.flow.ui.fragment.FindFragment;
import cn.talletia.home.flow.ui.fragment.FocusFlowFragment;
import cn.talletia.home.flow.ui.fragment.ReviewFlowFragment;
import standin.routes.HomeRoutes;

/**
 * Discover: the discover tab's search words and list, a post's related posts, and the review tabs of a product.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends HomeTestBase {

    @Test
    public void discoverTabListsThePostsAndOpensARelatedList() {
        // Enough picture posts for a second page of cards.
        for (int i = 0; i < 3; i++) {
            HomeRoutes.addPost(server.state, 1, HomeRoutes.ITEM_PICTURE_POST, "1", "1", "", "Shot " + i, "",
                    HomeRoutes.picture("img/p1.png", 4, 3, null));
        }
        FindFragment find = discover();
        FindContentFragment content = find.contentFragment;
        // The search words the home tab loaded, and one card per post with pictures (a page of ten).
        assertNotNull(withText(find.searchBinding.vfSearchKey, "Night photos"));
        int cards = HomeRoutes.posts(server.state, post -> !post.has("origin_id") && post.has("pictures")
                && post.getAsJsonArray("pictures").size() > 0).size();
        assertEquals(Math.min(10, cards), content.adapter.getData().size());
        // Scrolling the list to its end loads the next page.
        content.binding.rvBaseList.scrollBy(0, 100000);
        assertTrue(host.until(() -> content.adapter.getData().size() == cards, 8000));

        // A picture post opens its related posts.
        RecommendDynamicActivity related = tapCard(find, "Sunset over the bay", RecommendDynamicActivity.class);
        FocusFlowFragment flow = feedOf(related.getSupportFragmentManager().getFragments().get(0));
        String sunset = post("Sunset over the bay").get("id").getAsString();
        for (RespFocusFlow item : flow.adapter.getItems()) {
            assertTrue(!sunset.equals(item.getId()));
        }
    }

    @Test
    public void reviewTabsOfAProductComeFromTheServer() {
        ReviewFlowFragment review = (ReviewFlowFragment) host.show("/home/ReviewFlowFragment", "key_product_id", "7");
        host.until(() -> review.tabAdapter != null && review.tabAdapter.getItemCount() == 3, 5000);
        List<String> names = new ArrayList<>();
        for (JsonObject tab : server.state.table("review_tabs").all()) {
            names.add(tab.get("name").getAsString());
        }
        TextView camera = withText(review.binding.rvTabList, names.get(1));
        assertNotNull(camera);
        host.click(camera);
        assertEquals(1, review.tabAdapter.selectedPosition);
        assertTrue(((View) camera).isSelected());
    }
}
