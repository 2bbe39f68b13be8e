package master.flame.danmaku.danmaku.model;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): the playback clock danmakus are
 * timed against.
 */
public class DanmakuTimer {
    public long currMillisecond;

    /** Sets the clock and returns how far it moved. */
    public long update(long curr) {
        long diff = curr - currMillisecond;
        currMillisecond = curr;
        return diff;
    }
}
