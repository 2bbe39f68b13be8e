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
        public boolean skipLayout(BaseDanmaku danmaku, float fromStartPos, int index, boolean isTouchCheck) {
            // Only items with priority 0 are checked. When context.mDanmakuFilters.filterSecondary
            // accepts one, setVisibility(false) is called on it and it is reported as filtered.
            if (danmaku.priority == 0) {
                if (context.mDanmakuFilters.filterSecondary(danmaku, index, 0, timer, isTouchCheck, context)) {
                    danmaku.setVisibility(false);
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    public void setVerifierEnabled(boolean enabled){
        // Either dispatchFilter or null. A null value is what drawTask.fix receives when filtering
        // is off.
        activeFilter = enabled ? dispatchFilter : null;
    }
    public final master.flame.danmaku.danmaku.renderer.android.DanmakusRetainer drawTask;
    public DanmakuTimer timer;

    public DanmakuRenderer(DanmakuContext context) {
        super();
        this.context = context;
        drawTask = new master.flame.danmaku.danmaku.renderer.android.DanmakusRetainer(context.isAlignBottom());
    }

    public TaskHandler taskHandler = new TaskHandler();

    @Override
    public void draw(IDisplayer canvas, IDanmakus danmakulist, long expectedPostTime, master.flame.danmaku.danmaku.renderer.IRenderer.RenderingState data) {
        // The timer is stored first because dispatchFilter passes it to
        // context.mDanmakuFilters.filterSecondary during this frame's iteration.
        this.timer = data.timer;

        // One TaskHandler is reused and overwritten on every call, so two calls to draw must not
        // overlap.
        taskHandler.canvas=canvas;
        taskHandler.drawState=data;
        taskHandler.startTime=expectedPostTime;
        danmakulist.forEachSync(taskHandler);
    }

    @Override
    public void clearRetainer() {
        drawTask.clear();
    }

    @Override
    public void clear() {
        // clear resets drawTask through clearRetainer(), while release calls drawTask.release().
        // Both then call context.mDanmakuFilters.clear().
        clearRetainer();
        context.mDanmakuFilters.clear();
    }

    @Override
    public void alignBottom(boolean enabled) {
        if(drawTask!=null){
            drawTask.alignBottom(enabled);
        }
    }

    @Override
    public void setCacheManager(ICacheManager manager) {
        cacheManager = manager;
    }

    @Override
    public void release() {
        drawTask.release();
        context.mDanmakuFilters.clear();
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
        public void after() {
            // Records the last item passed to accept() before the base class finishes the pass.
            drawState.lastDanmaku = danmaku;
            super.after();
        }

        @Override
        public int accept(BaseDanmaku danmaku) {
            this.danmaku = danmaku;

            if (danmaku.isTimeOut()) {
                canvas.recycle(danmaku);
                // After canvas.recycle, this returns 2 only when drawState.isRunningDanmakus is set,
                // and 0 otherwise.
                return drawState.isRunningDanmakus ? 2 : 0;
            } else if (!drawState.isRunningDanmakus && danmaku.isOffset()) {
                return 0;
            }

            if (!danmaku.hasPassedFilter()) {
                context.mDanmakuFilters.filter(danmaku, drawState.indexInScreen, drawState.totalSizeInScreen, drawState.timer, false, context);
            }
            // Items with getActualTime() earlier than startTime end here with 0 and are not drawn.
            if (danmaku.getActualTime() < startTime
                    || (danmaku.priority == 0 && danmaku.isFiltered())) {
                return 0;
            }

            if (danmaku.isLate()) {
                IDrawingCache reference = danmaku.getDrawingCache();
                // The item goes to the cache manager only when it has no reference or the
                // reference has been cleared.
                if (cacheManager != null&&(reference==null||reference.get()==null)) {
                    cacheManager.addDanmaku(danmaku);
                }
                return 1;
            }else{
                if (danmaku.getType() == 1) {
                    drawState.indexInScreen++;
                }
                if (!danmaku.isMeasured()) {
                    danmaku.measure(canvas, false);
                }
                if(!danmaku.isPrepared()){
                    danmaku.prepare(canvas,false);
                }
                drawTask.fix(danmaku, canvas, activeFilter);
                if (danmaku.isShown()) {
                    // Skipped when lines is null and getBottom() is greater than the canvas height.
                    if(danmaku.lines==null&&danmaku.getBottom()> canvas.getHeight()){
                        return 0;
                    }
                    int renderingState = danmaku.draw(canvas);

                    // State 1 is counted in cacheHitCount. State 2 is counted in cacheMissCount and
                    // is also passed to the cache manager.
                    if (renderingState == 1) {
                        drawState.cacheHitCount++;
                    } else if (renderingState == 2) {
                        drawState.cacheMissCount++;
                        if (cacheManager != null) {
                            cacheManager.addDanmaku(danmaku);
                        }
                    }

                    drawState.addCount(danmaku.getType(), 1);
                    drawState.addTotalCount(1);
                    drawState.appendToRunningDanmakus(danmaku);

                    // firstShownFlag is set before the callback, so the listener fires at most once
                    // per value of context.mGlobalFlagValues.FIRST_SHOWN_RESET_FLAG for each item.
                    if (shownListener != null && danmaku.firstShownFlag != context.mGlobalFlagValues.FIRST_SHOWN_RESET_FLAG) {
                        danmaku.firstShownFlag = context.mGlobalFlagValues.FIRST_SHOWN_RESET_FLAG;
                        shownListener.onDanmakuShown(danmaku);
                    }
                }
            }

            return 0;
        }

    }

}
