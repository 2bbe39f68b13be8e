package master.flame.danmaku.danmaku.renderer;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): base class of renderers.
 */
public abstract class Renderer implements IRenderer {
}
