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

    //设置播放模式
    void setLooping(boolean loop);

    //设置是否静音
    void setMuted(boolean isOn);

    //释放
    void release();

    //重置
    void reset();

    //停止
    void stop();

    //是否正在播放
    boolean isPlaying();

}
