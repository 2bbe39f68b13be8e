package app.danmaku;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.ICacheManager;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.IDrawingCache;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuRenderer extends master.flame.danmaku.danmaku.renderer.Renderer {

    public final DanmakuContext context;
    public master.flame.danmaku.danmaku.renderer.IRenderer.OnDanmakuShownListener shownListener;
    public ICacheManager cacheManager;
    public master.flame.danmaku.danmaku.renderer.android.DanmakusRetainer.Verifier activeFilter;
    public final master.flame.danmaku.danmaku.renderer.android.DanmakusRetainer.Verifier dispatchFilter = new master.flame.danmaku.danmaku.renderer.android.DanmakusRetainer.Verifier() {

        @Override
        public boolean a(BaseDanmaku danmaku, float fromStartPos, int index, boolean isTouchCheck) {
            // Only items with n == 0 are checked. When context.x.c accepts one, D(false) is called
            // on it and it is reported as filtered.
            if (danmaku.n == 0) {
                if (context.x.c(danmaku, index, 0, timer, isTouchCheck, context)) {
                    danmaku.D(false);
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    public void a(boolean enabled){
        // Either dispatchFilter or null. A null value is what drawTask.c receives when filtering
        // is off.
        activeFilter = enabled ? dispatchFilter : null;
    }
    public final master.flame.danmaku.danmaku.renderer.android.DanmakusRetainer drawTask;
    public DanmakuTimer timer;

    public DanmakuRenderer(DanmakuContext context) {
        super();
        this.context = context;
        drawTask = new master.flame.danmaku.danmaku.renderer.android.DanmakusRetainer(context.c());
    }

    public TaskHandler taskHandler = new TaskHandler();

    @Override
    public void b(IDisplayer canvas, IDanmakus danmakulist, long expectedPostTime, master.flame.danmaku.danmaku.renderer.IRenderer.RenderingState data) {
        // The timer is stored first because dispatchFilter passes it to context.x.c during this
        // frame's iteration.
        this.timer = data.b;

        // One TaskHandler is reused and overwritten on every call, so two calls to b must not
        // overlap.
        taskHandler.canvas=canvas;
        taskHandler.drawState=data;
        taskHandler.startTime=expectedPostTime;
        danmakulist.c(taskHandler);
    }

    @Override
    public void c() {
        drawTask.b();
    }

    @Override
    public void clear() {
        // clear resets drawTask through c(), while release calls drawTask.d(). Both then call
        // context.x.a().
        c();
        context.x.a();
    }

    @Override
    public void d(boolean enabled) {
        if(drawTask!=null){
            drawTask.a(enabled);
        }
    }

    @Override
    public void e(ICacheManager manager) {
        cacheManager = manager;
    }

    @Override
    public void release() {
        drawTask.d();
        context.x.a();
    }

    @Override
    public void setOnDanmakuShownListener(master.flame.danmaku.danmaku.renderer.IRenderer.OnDanmakuShownListener onDanmakuShownListener) {
        this.shownListener = onDanmakuShownListener;
    }

    /**
     * 处理取到的弹幕绘制弹幕
     *
     *
     */
    public class TaskHandler extends IDanmakus.DefaultConsumer<BaseDanmaku> {

        public BaseDanmaku danmaku;

        public IDisplayer canvas;

        public master.flame.danmaku.danmaku.renderer.IRenderer.RenderingState drawState;

        public long startTime;

        @Override
        public void b() {
            // Records the last item passed to a() before the base class finishes the pass.
            drawState.e = danmaku;
            super.b();
        }

        @Override
        public int a(BaseDanmaku danmaku) {
            this.danmaku = danmaku;

            if (danmaku.w()) {
                canvas.p(danmaku);
                // After canvas.p, this returns 2 only when drawState.a is set, and 0 otherwise.
                return drawState.a ? 2 : 0;
            } else if (!drawState.a && danmaku.r()) {
                return 0;
            }

            if (!danmaku.n()) {
                context.x.b(danmaku, drawState.c, drawState.d, drawState.b, false, context);
            }
            // Items with b() earlier than startTime end here with 0 and are not drawn.
            if (danmaku.b() < startTime
                    || (danmaku.n == 0 && danmaku.o())) {
                return 0;
            }

            if (danmaku.p()) {
                IDrawingCache reference = danmaku.e();
                // The item goes to the cache manager only when it has no reference or the
                // reference has been cleared.
                if (cacheManager != null&&(reference==null||reference.get()==null)) {
                    cacheManager.a(danmaku);
                }
                return 1;
            }else{
                if (danmaku.m() == 1) {
                    drawState.c++;
                }
                if (!danmaku.q()) {
                    danmaku.z(canvas, false);
                }
                if(!danmaku.u()){
                    danmaku.A(canvas,false);
                }
                drawTask.c(danmaku, canvas, activeFilter);
                if (danmaku.v()) {
                    // Skipped when d is null and d() is greater than the canvas height.
                    if(danmaku.d==null&&danmaku.d()> canvas.getHeight()){
                        return 0;
                    }
                    int renderingState = danmaku.a(canvas);

                    // State 1 is counted in r. State 2 is counted in s and is also passed to the
                    // cache manager.
                    if (renderingState == 1) {
                        drawState.r++;
                    } else if (renderingState == 2) {
                        drawState.s++;
                        if (cacheManager != null) {
                            cacheManager.a(danmaku);
                        }
                    }

                    drawState.a(danmaku.m(), 1);
                    drawState.b(1);
                    drawState.c(danmaku);

                    // J is set before the callback, so the listener fires at most once per value
                    // of context.w.d for each item.
                    if (shownListener != null && danmaku.J != context.w.d) {
                        danmaku.J = context.w.d;
                        shownListener.a(danmaku);
                    }
                }
            }

            return 0;
        }

    }

}
