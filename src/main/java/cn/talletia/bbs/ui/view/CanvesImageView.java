/*
 * Records finger strokes and keeps them in a bitmap the size of the view, over a white fill and an
 * optional centred background picture. The stroke in progress lives in path and is drawn on top of
 * the bitmap in onDraw. When the finger lifts, the stroke is painted into the bitmap and path
 * starts over. A resize rebuilds the bitmap, so earlier strokes are lost then.
 */
package cn.talletia.bbs.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.talletia.bbs.ui.activity.CanvesActivity;

/**
 * Hand-drawing canvas of CanvesActivity. Message 2 on captureHandler makes the drawing ready and
 * tells the activity with message 3 on CanvesActivity.finishHandler.
 */
public class CanvesImageView extends View {

    /** Pen colours 1 to 8: red, blue, pink, purple, green, orange, black, gray. */
    private static final int[] COLORS = {Color.RED, Color.BLUE, 0xffff69b4, 0xff800080, 0xff00a000,
            0xffff8c00, Color.BLACK, Color.GRAY};

    private final Paint paint = new Paint();
    private Path path = new Path();
    private Bitmap canvasBitmap;
    private Canvas bitmapCanvas;
    private Bitmap background;

    /**
     * Only message 2 is handled, and only while CanvesActivity.finishHandler is set; other
     * messages are ignored.
     */
    public final Handler captureHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2 && CanvesActivity.finishHandler != null) {
                CanvesActivity.finishHandler.sendEmptyMessage(3);
            }
        }
    };

    public CanvesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is 6 dp, converted to pixels with the display density.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(canvasBitmap);
            redraw();
        }
    }

    private void redraw() {
        bitmapCanvas.drawColor(Color.WHITE);
        if (background != null) {
            // The picture is centred by halving the spare space: a 1080×1500 canvas with an
            // 800×600 picture draws it at (140, 450).
            bitmapCanvas.drawBitmap(background, (canvasBitmap.getWidth() - background.getWidth()) / 2f,
                    (canvasBitmap.getHeight() - background.getHeight()) / 2f, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true below keeps the view receiving the move and up events that follow
                // the down.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                if (bitmapCanvas != null) {
                    // Before the first layout there is no bitmapCanvas, and a finished stroke is
                    // then dropped when path is replaced.
                    bitmapCanvas.drawPath(path, paint);
                }
                path = new Path();
                break;
        }
        invalidate();
        return true;
    }

    public void setColor(int index) {
        // Colours are numbered from 1, and an index outside 1 to 8 leaves the colour unchanged.
        // Because the paint is shared, a new colour also applies to the stroke still being drawn.
        if (index >= 1 && index <= COLORS.length) {
            paint.setColor(COLORS[index - 1]);
        }
    }

    public void clearCanvas() {
        path = new Path();
        if (bitmapCanvas != null) {
            redraw();
        }
        invalidate();
    }

    /** Draws the picture centred under the strokes; the strokes so far are cleared. */
    public void setBg(Bitmap bitmap) {
        background = bitmap;
        clearCanvas();
    }

    public Bitmap getCanvasBitmap() {
        if (canvasBitmap == null) {
            // Before layout this returns a blank bitmap of at least 1×1 pixels, since a bitmap of
            // zero size cannot be created.
            canvasBitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        }
        return canvasBitmap;
    }
}
