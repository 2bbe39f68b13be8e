package app.player.control;

/**
 * <pre>
 * 描    述：播放器接口类
 * </pre>
 */
public interface PlayerControl {
    //播放
    void play();

    //暂停
    void pause();

    // The controls showed again (on a tap, or when playback pauses or stops); hidden is false.
    void onControlsShown(boolean hidden);

    // The controls hid (three seconds into playback, or on a tap); hidden is true.
    void onControlsHidden(boolean hidden);

    //释放
    void release();

    // The video was double-tapped.
    void onDoubleTap();

    //停止
    void stop();

    //是否正在播放
    boolean isPlaying();

}
