package master.flame.danmaku.danmaku.model;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): builds drawing caches for danmakus.
 */
public interface ICacheManager {
    void addDanmaku(BaseDanmaku danmaku);
}
