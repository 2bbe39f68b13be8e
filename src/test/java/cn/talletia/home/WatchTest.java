/*
 * Checks the watching screens that are reached by tapping a card on the home tab's discover page.
 * Each test opens a screen with tapCard, then waits for that screen's presenter or fields to fill
 * from the server before it acts on the views. The results are checked against the server's
 * follows table and the post's likes. The video test also reads the player shared through
 * PlayerHelper, so the page it taps must be the one playing.
 */
package cn.talletia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.google.gson.JsonObject;
import com.norberex.reuse.share.ui.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.talletia.home.flow.ui.activity.RecommendDynamicActivity;
import cn.talletia.home.flow.ui.activity.RecommendVideoActivity;
import cn.talletia.home.flow.ui.activity.RecommendWorksActivity;
import cn.talletia.home.flow.ui.fragment.FocusFlowFragment;
import standin.State;

/**
 * Watching: the vertical video pager with its follow, like and share, and a featured work in recommend
 * mode.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchTest extends HomeTestBase {

    @Test
    public void videoPagerPlaysTheVideoAndActsOnIt() {
        // Signing in first lets the follow and like below go through; signed out, a like opens the
        // log-in screen instead.
        State.User me = signIn("13900000401", "Watcher");
        RecommendVideoActivity pager = tapCard(discover(), "Slow motion test", RecommendVideoActivity.class);
        JsonObject video = post("Slow motion test");
        host.until(() -> pager.getCreatedPresenter().getFeedList() != null, 5000);
        // The tapped card's video comes first in the pager's list.
        assertEquals(video.get("id").getAsString(), pager.getCreatedPresenter().getFeedList().get(0).getId());
        // The settled page plays its video.
        host.until(() -> PlayerHelper.getCurrentPlayer() != null && PlayerHelper.getCurrentPlayer().isPlaying(), 5000);
        // PlayerHelper.getState reports the state of the shared current player, which is the one
        // playing this page.
        assertEquals(AliyunVodPlayerView.STATE_STARTED, PlayerHelper.getState());
        // Page 0 is the tapped video's row; it holds the follow, like and share controls.
        View page = pager.binding.rvBaseList.findViewHolderForAdapterPosition(0).itemView;

        // Follow the author, like the video.
        host.click(page.findViewById(R.id.tv_user_focus));
        int author = video.get("uid").getAsInt();
        host.until(() -> !server.state.table("follows").where(row -> row.get("uid").getAsInt() == me.id
                && row.get("follow_uid").getAsInt() == author).isEmpty(), 5000);
        // Exactly one follow row must exist, so one tap must not record the follow twice.
        assertEquals(1, server.state.table("follows").where(row -> row.get("uid").getAsInt() == me.id
                && row.get("follow_uid").getAsInt() == author).size());
        host.click(page.findViewById(R.id.tv_tools_love_num));
        host.until(() -> likes(video) == 1, 5000);
        assertEquals(1, likes(video));

        // Share opens over the pager.
        host.click(page.findViewById(R.id.tv_tools_share_num));
        // The fragments are checked right after the click, without running the host further.
        boolean shared = false;
        for (Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            shared |= fragment instanceof ShareDialog;
        }
        assertTrue(shared);
    }

    @Test
    public void featuredWorkShowsTheWorkAndItsRelatedPosts() {
        // This card opens the list of related posts rather than the video pager.
        RecommendDynamicActivity related = tapCard(discover(), "Sunset over the bay", RecommendDynamicActivity.class);
        // The screen's first fragment is taken as the feed; feedOf unwraps it if it holds a feed,
        // and waits for rows.
        FocusFlowFragment flow = feedOf(related.getSupportFragmentManager().getFragments().get(0));
        host.click(row(flow, "Ten tips for night photos"));
        RecommendWorksActivity work = host.waitFor(RecommendWorksActivity.class, 5000);
        assertNotNull(work);
        // detailInfo is filled only once the work's detail has loaded.
        host.until(() -> work.detailInfo != null, 5000);
        assertEquals(post("Ten tips for night photos").get("id").getAsString(), work.detailInfo.getId());
        assertEquals("Home Editor", work.userInfoBinding.tvUserNickname.getText().toString());
        FocusFlowFragment more = feedOf(work.focusFlowFragment);
        assertTrue(more.adapter.getItemCount() > 0);
        // An index of -1 means the work's own post is kept out of its related list.
        assertEquals(-1, indexOf(more, "Ten tips for night photos"));
    }
}
