package com.dorlenia.aliplayer;

import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.NetworkUtils;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.norberex.basecore.util.DataSaveUtils;

/**
 * Keeps the one player view that plays at a time: starting a video on another view stops the
 * current one. Also holds the auto-play rule of the feeds and the brightness the player screens
 * restore.
 */
public class PlayerHelper {

    public static final int SCENE_DEFAULT = 0;
    /**
     * The full-screen video pager, which starts each page's video itself.
     */
    public static final int SCENE_FEED = 1;

    private static final PlayerHelper INSTANCE = new PlayerHelper();
    private static AliyunVodPlayerView currentPlayer;
    private static int scene = SCENE_DEFAULT;

    public static PlayerHelper getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return currentPlayer != null && currentPlayer.isPlaying();
    }

    public static AliyunVodPlayerView getCurrentPlayer() {
        return currentPlayer;
    }

    /**
     * The state of the current player (AliyunVodPlayerView.STATE_*), idle without one.
     */
    public static int getState() {
        return currentPlayer == null ? AliyunVodPlayerView.STATE_IDLE : currentPlayer.getPlayerState();
    }

    public static void setScene(int newScene) {
        scene = newScene;
    }

    /**
     * Whether feed videos start by themselves: always in the video pager, else as the video setting
     * says (1 on any network, 2 on Wi-Fi only, 3 or nothing stored: never).
     */
    public static boolean isAutoPlay() {
        if (scene == SCENE_FEED) {
            return true;
        }
        int setting = DataSaveUtils.getInstance().getIntOrDefault("preferences_key_auto_play", 3);
        return setting == 1 || setting == 2 && NetworkUtils.isWifiConnected();
    }

    /**
     * Loads the video into the view, which becomes the current player; with autoPlay it starts
     * once prepared.
     */
    public static void prepare(AliyunVodPlayerView view, String fileId, boolean autoPlay) {
        if (currentPlayer != null && currentPlayer != view) {
            currentPlayer.stop();
        }
        currentPlayer = view;
        view.prepare(fileId, autoPlay);
    }

    public static void play(AliyunVodPlayerView view, String fileId) {
        prepare(view, fileId, true);
    }

    /**
     * Continues a paused view, or plays the video on it if it is not the paused current player.
     */
    public static void resume(AliyunVodPlayerView view, String fileId) {
        if (view == currentPlayer && view.getPlayerState() == AliyunVodPlayerView.STATE_PAUSED) {
            view.resume();
        } else {
            play(view, fileId);
        }
    }

    public static void pause() {
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
    }

    public static void stop() {
        if (currentPlayer != null) {
            currentPlayer.stop();
        }
    }

    /**
     * Lets the current player go.
     */
    public static void release() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    /**
     * The brightness last set on a player screen, or -1.
     */
    public static int getSavedBrightness(Context context) {
        return DataSaveUtils.getInstance().getIntOrDefault("key_player_brightness", -1);
    }

    public static void saveBrightness(Context context, int brightness) {
        DataSaveUtils.getInstance().put("key_player_brightness", brightness);
    }

    /**
     * The saved brightness, else the system's (0 to 255).
     */
    public static int getScreenBrightness(Context context) {
        int saved = getSavedBrightness(context);
        if (saved != -1) {
            return saved;
        }
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }
}
