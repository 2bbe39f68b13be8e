package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): the danmaku filters of a context. No
 * filter is registered in the stand-in, so every danmaku passes.
 */
public class DanmakuFilters {

    /** Marks the danmaku as filtered for the current filter generation; none drops it. */
    public void filter(BaseDanmaku danmaku, int index, int totalsizeInScreen, DanmakuTimer timer,
                       boolean fromCachingTask, DanmakuContext config) {
        danmaku.flags = config.mGlobalFlagValues;
        danmaku.filterResetFlag = config.mGlobalFlagValues.FILTER_RESET_FLAG;
        danmaku.mFilterParam = 0;
    }

    /** True when a secondary filter drops the danmaku; never in the stand-in. */
    public boolean filterSecondary(BaseDanmaku danmaku, int index, int totalsizeInScreen, DanmakuTimer timer,
                                   boolean fromCachingTask, DanmakuContext config) {
        return false;
    }

    public void clear() {
    }
}
