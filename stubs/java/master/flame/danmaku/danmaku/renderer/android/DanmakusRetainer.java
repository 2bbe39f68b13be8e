package master.flame.danmaku.danmaku.renderer.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDisplayer;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): places danmakus on screen rows. A
 * renderer stand-in: it does no row layout and only asks the verifier whether a danmaku is
 * skipped.
 */
public class DanmakusRetainer {
    private boolean alignBottom;

    public DanmakusRetainer(boolean alignBottom) {
        this.alignBottom = alignBottom;
    }

    public void fix(BaseDanmaku danmaku, IDisplayer disp, Verifier verifier) {
        if (verifier != null) {
            verifier.skipLayout(danmaku, 0f, 0, false);
        }
    }

    public void clear() {
    }

    public void release() {
    }

    public void alignBottom(boolean alignBottom) {
        this.alignBottom = alignBottom;
    }

    public interface Verifier {
        /** True when the danmaku is not laid out (it was filtered). */
        boolean skipLayout(BaseDanmaku danmaku, float fixedTop, int lines, boolean willHit);
    }
}
