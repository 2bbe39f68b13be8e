package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.controller.DanmakuFilters;
import master.flame.danmaku.danmaku.model.GlobalFlagValues;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): the settings a renderer reads.
 */
public class DanmakuContext {
    public final DanmakuFilters mDanmakuFilters = new DanmakuFilters();
    public final GlobalFlagValues mGlobalFlagValues = new GlobalFlagValues();

    /** Whether danmakus are laid out from the bottom up; the stand-in lays them out from the top. */
    public boolean isAlignBottom() {
        return false;
    }
}
