package master.flame.danmaku.danmaku.model;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): generation counters; a danmaku whose
 * copy of a flag differs from the current value must redo that step.
 */
public class GlobalFlagValues {
    public int FILTER_RESET_FLAG = 0;
    public int FIRST_SHOWN_RESET_FLAG = 0;

    public void updateFilterFlag() {
        FILTER_RESET_FLAG++;
    }

    public void updateFirstShownFlag() {
        FIRST_SHOWN_RESET_FLAG++;
    }
}
