package cn.talletia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespTabContent;
import com.google.gson.JsonObject;
import com.norberex.reuse.share.ui.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.talletia.home.flow.ui.activity.RecommendDynamicActivity;
import cn.talletia.home.flow.ui.activity.RecommendVideoActivity;
import cn.talletia.home.flow.ui.activity.RecommendWorksActivity;
import cn.talletia.home.flow.ui.fragment.FindFragment;
import cn.talletia.home.flow.ui.fragment.FocusFlowFragment;
import cn.talletia.home.flow.ui.fragment.HomeFragment;
import standin.State;

/**
 * Watching: the vertical video pager with its follow, like and share, and a featured work in recommend
 * mode.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchTest extends HomeTestBase {

    @Test
    public void videoPagerPlaysTheVideoAndActsOnIt() {
        State.User me = signIn("13900000401", "Watcher");
        RecommendVideoActivity pager = openFromDiscover("Slow motion test", RecommendVideoActivity.class);
        JsonObject video = post("Slow motion test");
        host.until(() -> pager.getPresenter2().getFeedList() != null, 5000);
        assertEquals(video.get("id").getAsString(), pager.getPresenter2().getFeedList().get(0).getId());
        // The settled page plays its video.
        host.until(() -> PlayerHelper.getCurrentPlayer() != null && PlayerHelper.getCurrentPlayer().isPlaying(), 5000);
        assertEquals(AliyunVodPlayerView.STATE_STARTED, PlayerHelper.getState());
        View page = pager.binding.rvBaseList.findViewHolderForAdapterPosition(0).itemView;

        // Follow the author, like the video.
        click(page.findViewById(R.id.tv_user_focus));
        int author = video.get("uid").getAsInt();
        host.until(() -> !server.state.table("follows").where(row -> row.get("uid").getAsInt() == me.id
                && row.get("follow_uid").getAsInt() == author).isEmpty(), 5000);
        assertEquals(1, server.state.table("follows").where(row -> row.get("uid").getAsInt() == me.id
                && row.get("follow_uid").getAsInt() == author).size());
        click(page.findViewById(R.id.tv_tools_love_num));
        host.until(() -> likes(video) == 1, 5000);
        assertEquals(1, likes(video));

        // Share opens over the pager.
        click(page.findViewById(R.id.tv_tools_share_num));
        boolean shared = false;
        for (Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            shared |= fragment instanceof ShareDialog;
        }
        assertTrue(shared);
    }

    @Test
    public void featuredWorkShowsTheWorkAndItsRelatedPosts() {
        RecommendDynamicActivity related = openFromDiscover("Sunset over the bay", RecommendDynamicActivity.class);
        FocusFlowFragment flow = feedOf(related.getSupportFragmentManager().getFragments().get(0));
        click(row(flow, "Ten tips for night photos"));
        RecommendWorksActivity work = host.waitFor(RecommendWorksActivity.class, 5000);
        assertNotNull(work);
        host.until(() -> work.detailInfo != null, 5000);
        assertEquals(post("Ten tips for night photos").get("id").getAsString(), work.detailInfo.getId());
        assertEquals("Home Editor", work.userInfoBinding.tvUserNickname.getText().toString());
        FocusFlowFragment more = feedOf(work.focusFlowFragment);
        assertTrue(more.adapter.getItemCount() > 0);
        assertEquals(-1, indexOf(more, "Ten tips for night photos"));
    }

    /** Opens the discover tab and taps the card of the post. */
    private <T extends android.app.Activity> T openFromDiscover(String text, Class<T> screen) {
        HomeFragment home = launchHome();
        selectTab(home, "Discover");
        FindFragment find = (FindFragment) page(home, 2);
        host.until(() -> find.contentFragment != null && find.contentFragment.adapter != null
                && find.contentFragment.adapter.getData().size() > 0, 8000);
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
        click(list.findViewHolderForAdapterPosition(index).itemView);
        T opened = host.waitFor(screen, 5000);
        assertNotNull(opened);
        return opened;
    }
}
