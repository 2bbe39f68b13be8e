package home.feed;

import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;

/**
 * A feed row that holds a video player.
 */
public interface PlayerProvider {

    AliyunVodPlayerView getPlayer();
}
