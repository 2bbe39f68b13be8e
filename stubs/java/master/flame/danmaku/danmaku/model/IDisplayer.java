package master.flame.danmaku.danmaku.model;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): the surface danmakus are drawn on.
 */
public interface IDisplayer {

    int getHeight();

    /** Draws the danmaku; returns IRenderer.NOTHING_RENDERING, CACHE_RENDERING or TEXT_RENDERING. */
    int draw(BaseDanmaku danmaku);

    /** Frees what the displayer holds for a danmaku that is gone. */
    void recycle(BaseDanmaku danmaku);
}
