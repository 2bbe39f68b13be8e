package master.flame.danmaku.danmaku.model;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): a danmaku's pre-drawn image.
 */
public interface IDrawingCache<T> {
    T get();
}
