/*
 * Draws short texts that scroll across the view in rotating rows. addDanmaku wraps each text in a
 * RowDanmaku with the next row, its start time and the shared timer, then adds it to danmakus.
 * onDraw moves the timer to now and hands the list, through shownDanmakus, to the renderer, which
 * calls draw(BaseDanmaku) back for each one it draws. The view keeps asking for frames while the
 * list is not empty.
 */
package com.dorlenia.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.danmaku.DanmakuRenderer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.renderer.IRenderer;

/**
 * Bullet comments over the live video. Each comment scrolls from right to left in the next of a
 * few rows; DanmakuRenderer decides each frame which ones are drawn, and this view draws them.
 */
public class LiveDanmakuView extends View implements IDisplayer {
    /**
     * How long one comment takes to cross the view, in ms.
     */
    public static final long DURATION = 6000;
    /**
     * Rows are used in turn: 0, 1, 2, 3, then 0 again.
     */
    public static final int ROWS = 4;

    public final DanmakuContext danmakuContext = new DanmakuContext();
    public final DanmakuRenderer renderer = new DanmakuRenderer(danmakuContext);
    public final List<BaseDanmaku> danmakus = new ArrayList<>();
    /**
     * Its timer is shared by every danmaku, so all of them measure their progress against the time
     * set in onDraw.
     */
    public final IRenderer.RenderingState state = new IRenderer.RenderingState();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Times are kept relative to this moment on the uptime clock, the time the view was made.
     */
    public final long startTime = SystemClock.uptimeMillis();
    /**
     * Set in onDraw and used by draw(BaseDanmaku), which relies on it only while onDraw runs.
     */
    public Canvas canvas;
    public int nextRow;
    /**
     * How many comments have come on screen.
     */
    public int shownCount;

    /**
     * Lets the renderer walk the list: ACTION_REMOVE drops the current item, ACTION_BREAK stops
     * the walk, and before and after are called around the whole walk.
     */
    public final IDanmakus shownDanmakus = new IDanmakus() {
        @Override
        public void forEachSync(Consumer<? super BaseDanmaku, ?> consumer) {
            consumer.before();
            Iterator<BaseDanmaku> iterator = danmakus.iterator();
            while (iterator.hasNext()) {
                int action = consumer.accept(iterator.next());
                if (action == ACTION_BREAK) {
                    break;
                } else if (action == ACTION_REMOVE) {
                    iterator.remove();
                }
            }
            consumer.after();
        }
    };

    public LiveDanmakuView(Context context) {
        this(context, null);
    }

    public LiveDanmakuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        // 15 sp is turned into pixels for this screen's density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        paint.setShadowLayer(2f, 1f, 1f, 0x99000000);
        // The renderer reports each danmaku as it comes on screen.
        renderer.setOnDanmakuShownListener(danmaku -> shownCount++);
    }

    public long now() {
        return SystemClock.uptimeMillis() - startTime;
    }

    /**
     * Starts a comment at the right edge now.
     */
    public void addDanmaku(CharSequence text) {
        RowDanmaku danmaku = new RowDanmaku(text, nextRow);
        nextRow = (nextRow + 1) % ROWS;
        danmaku.time = now();
        danmaku.duration = DURATION;
        danmaku.timer = state.timer;
        danmaku.setVisibility(true);
        danmakus.add(danmaku);
        invalidate();
    }

    public void release() {
        // Clears the list so onDraw stops asking for new frames, then releases the renderer.
        danmakus.clear();
        renderer.release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        state.timer.update(now());
        state.isRunningDanmakus = true;
        renderer.draw(this, shownDanmakus, 0, state);
        // Comments whose time is over were taken out by the renderer; the rest keep moving.
        if (!danmakus.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    public float rowHeight() {
        // With a 40 px text size, a row is 64 px high.
        return paint.getTextSize() * 1.6f;
    }

    @Override
    public int draw(BaseDanmaku danmaku) {
        RowDanmaku row = (RowDanmaku) danmaku;
        float textWidth = paint.measureText(row.text, 0, row.text.length());
        // For a 1080 px view and 200 px of text, progress 0 puts x at 1080, the right edge; 0.5
        // puts it at 440; 1 puts it at -200, just off the left edge.
        float progress = (state.timer.currMillisecond - danmaku.time) / (float) danmaku.duration;
        float x = getWidth() - progress * (getWidth() + textWidth);
        // y is the baseline, one text size below the row's top: row 2 with 40 px text gives 128 +
        // 40 = 168.
        float y = row.row * rowHeight() + paint.getTextSize();
        canvas.drawText(row.text, 0, row.text.length(), x, y, paint);
        return IRenderer.TEXT_RENDERING;
    }

    @Override
    public void recycle(BaseDanmaku danmaku) {
    }

    /**
     * A comment scrolling right to left in one row.
     */
    public class RowDanmaku extends BaseDanmaku {
        public final int row;

        public RowDanmaku(CharSequence text, int row) {
            this.text = text;
            this.row = row;
        }

        @Override
        public int getType() {
            return TYPE_SCROLL_RL;
        }

        @Override
        public float getBottom() {
            // The row's lower edge: row 2 with 64 px rows ends at 192.
            return (row + 1) * rowHeight();
        }
    }
}
