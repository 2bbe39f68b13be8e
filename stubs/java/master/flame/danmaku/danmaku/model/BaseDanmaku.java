package master.flame.danmaku.danmaku.model;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): one danmaku (bullet comment) and its
 * timing, filter and visibility state. A renderer stand-in: measuring and preparing only mark the
 * step as done, and drawing is left to the displayer.
 */
public abstract class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int INVISIBLE = 0;
    public static final int VISIBLE = 1;

    /** Start time in ms on the timer. */
    public long time;
    /** How long it shows, in ms. */
    public long duration;
    public CharSequence text;
    /** The text split into lines, or null for one line. */
    public String[] lines;
    /** 0 is ordinary; others are never dropped by secondary filters. */
    public byte priority;
    public int visibility = INVISIBLE;
    public int firstShownFlag = -1;
    public int filterResetFlag = -1;
    /** Non-zero when a filter dropped it. */
    public int mFilterParam;
    public GlobalFlagValues flags;
    public DanmakuTimer timer;
    public IDrawingCache<?> cache;
    private boolean measured;
    private boolean prepared;

    public abstract int getType();

    public abstract float getBottom();

    public long getActualTime() {
        return time;
    }

    public void setVisibility(boolean visible) {
        visibility = visible ? VISIBLE : INVISIBLE;
    }

    public boolean isShown() {
        return visibility == VISIBLE;
    }

    /** Its time is over. */
    public boolean isTimeOut() {
        return timer == null || timer.currMillisecond - getActualTime() >= duration;
    }

    /** Its time has not come yet. */
    public boolean isLate() {
        return timer == null || timer.currMillisecond < getActualTime();
    }

    /** Its time was moved by a time offset; the stand-in applies none. */
    public boolean isOffset() {
        return false;
    }

    public boolean hasPassedFilter() {
        return flags != null && filterResetFlag == flags.FILTER_RESET_FLAG;
    }

    public boolean isFiltered() {
        return mFilterParam != 0;
    }

    public IDrawingCache<?> getDrawingCache() {
        return cache;
    }

    public boolean isMeasured() {
        return measured;
    }

    public void measure(IDisplayer displayer, boolean fromWorkerThread) {
        measured = true;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void prepare(IDisplayer displayer, boolean fromWorkerThread) {
        prepared = true;
    }

    public int draw(IDisplayer displayer) {
        return displayer.draw(this);
    }
}
