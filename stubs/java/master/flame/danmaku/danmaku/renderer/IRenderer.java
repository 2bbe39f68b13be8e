package master.flame.danmaku.danmaku.renderer;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.ICacheManager;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): the renderer interface, with the
 * per-frame rendering state it fills in.
 */
public interface IRenderer {
    int NOTHING_RENDERING = 0;
    int CACHE_RENDERING = 1;
    int TEXT_RENDERING = 2;

    interface OnDanmakuShownListener {
        void onDanmakuShown(BaseDanmaku danmaku);
    }

    /** What one draw call did. */
    class RenderingState {
        public boolean isRunningDanmakus;
        public DanmakuTimer timer = new DanmakuTimer();
        public int indexInScreen;
        public int totalSizeInScreen;
        public BaseDanmaku lastDanmaku;
        public int totalDanmakuCount;
        public long cacheHitCount;
        public long cacheMissCount;
        private final int[] typeCounts = new int[8];
        private final List<BaseDanmaku> runningDanmakus = new ArrayList<>();

        /** Adds to the count of the danmaku type and returns the new count. */
        public int addCount(int type, int count) {
            if (type < 0 || type >= typeCounts.length) {
                return 0;
            }
            typeCounts[type] += count;
            return typeCounts[type];
        }

        public int addTotalCount(int count) {
            totalDanmakuCount += count;
            return totalDanmakuCount;
        }

        public void appendToRunningDanmakus(BaseDanmaku danmaku) {
            runningDanmakus.add(danmaku);
        }
    }

    void draw(IDisplayer disp, IDanmakus danmakus, long startRenderTime, RenderingState renderingState);

    void clear();

    void clearRetainer();

    void release();

    void setVerifierEnabled(boolean enabled);

    void setCacheManager(ICacheManager cacheManager);

    void setOnDanmakuShownListener(OnDanmakuShownListener onDanmakuShownListener);

    void alignBottom(boolean enable);
}
