package callback;

import androidx.lifecycle.LifecycleOwner;

import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespPlayOption;
import com.dorlenia.basebean.resp.RespRecommendGroup;
import com.dorlenia.basebean.resp.RespRecommendUser;

/**
 * What the feed rows of FeedAdapter ask of the screen that shows them: the feed's source and
 * filters, the row actions (like, comment, share, collect, coins, follow, join) and video
 * playback.
 */
public interface FeedActions {

    /**
     * The mode the feed was opened with (key_focus_from).
     */
    int getSourceType();

    String getProductId();

    String getHengPingId();

    LifecycleOwner getLifecycleOwner();

    /**
     * Reports that the row at the position was opened.
     */
    void reportClick(int position);

    void onPraise(int position, RespFocusFlow bean);

    void onComments(RespFocusFlow bean);

    void onCommentsWithVote(int position, RespFocusFlow bean);

    void onShare(int position, RespFocusFlow bean);

    /**
     * Opens the collection sheet for the row.
     */
    void showFavorites(int position, RespFocusFlow bean);

    /**
     * Asks to take the row out of the collection shown.
     */
    void onRemoveCollection(int position, RespFocusFlow bean);

    void onInsertCoin(int position, RespFocusFlow bean);

    /**
     * Follows or unfollows a user card at pos inside the row at position.
     */
    void onFollowUser(int position, int pos, RespRecommendUser data);

    /**
     * Joins or leaves a circle card at pos inside the row at position.
     */
    void onJoinGroup(int position, int pos, RespRecommendGroup data);

    void playVideo(int position, AliyunVodPlayerView playView, RespPlayOption playOption, boolean isAutoPlay);

    /**
     * A video row left the window.
     */
    void onVideoDetached(int position, AliyunVodPlayerView playView, RespPlayOption playOption);
}
