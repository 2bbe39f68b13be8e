/*
 * Draws a bitmap behind a frame layout's children and scrolls it endlessly along one axis, tiling
 * copies so the visible area stays covered. The constructor reads speed, orientation, source
 * drawable, scroll flag and mask colour from XML attributes. onSizeChanged (for a bitmap source)
 * or setSrcBitmap scales the bitmap to the view's cross-axis size and works out how many tiles are
 * needed. onDraw paints the tiles at the current offset and adds the mask. While scrolling it
 * posts scrollRunnable, which shifts the offset and invalidates, so each frame schedules the next.
 */
package com.dorlenia.login.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;

public class SrcScrollFrameLayout extends FrameLayout {

    //开始滚动
    public boolean scrolling;

    //图片数据
    public Drawable srcDrawable;
    /**
     * The scaled copy that is drawn; it stays null until onSizeChanged or a setter provides it,
     * and onDraw draws nothing while it is null.
     */
    public Bitmap srcBitmap;
    public Matrix matrix;
    public Paint paint;

    //滚动相关
    public float scrollOffset = 0;
    /**
     * Pixels moved per step before the constructor multiplies this by the speed attribute: with
     * the default speed of 3, each step moves 1.5 px.
     */
    public float scrollSpeed = .5f;

    //阴影
    @ColorInt
    public int maskColor;
    public int scrollOrientation;// 0 纵向  1 横向

    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the offset plus the bitmap length is at or below zero, the first tile has fully
            // left the start edge, and the next tile sits exactly at 0. For example, with an 800
            // px tall bitmap and an offset of −800, the offset resets to 0 and then becomes −1.5.
            if (scrollOffset + (isVertical() ? srcBitmap.getHeight() : srcBitmap.getWidth()) <= 0) {
                //如果图片已经完全划出屏幕外，则移动到初始位置
                scrollOffset = 0;
            }
            scrollOffset -= scrollSpeed;
            invalidate();
        }
    };

    /**
     * Number of copies drawn after the first: the view length divided by the bitmap length, plus
     * one. For example, a 1920 px tall view with an 800 px bitmap gives 1920/800 + 1 = 3.
     */
    public int tileCount = 0;

    public SrcScrollFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public SrcScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SrcScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute defaults are speed 3, vertical orientation, scrolling on and a transparent
        // mask.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SrcScrollFrameLayout, defStyleAttr, 0);
        int speed = ta.getInteger(R.styleable.SrcScrollFrameLayout_speed, 3);
        scrollOrientation = ta.getInteger(R.styleable.SrcScrollFrameLayout_scrollOrientation, 0);
        scrollSpeed *= speed;
        srcDrawable = ta.getDrawable(R.styleable.SrcScrollFrameLayout_src);
        scrolling = ta.getBoolean(R.styleable.SrcScrollFrameLayout_isScroll, true);
        maskColor = ta.getColor(R.styleable.SrcScrollFrameLayout_maskLayerColor, 0x00000000);
        ta.recycle();

        // FrameLayout skips onDraw by default; this turns it on so that the bitmap is painted.
        setWillNotDraw(false);
        paint = new Paint();

        matrix = new Matrix();
    }


    /**
     * Matches the cross axis while keeping the aspect ratio: in vertical mode, a 500×1000 bitmap
     * in a 1080 px wide view becomes 1080×2160. It uses the measured size, so it is meant to run
     * after layout, and integer arithmetic truncates the result.
     */
    public final Bitmap scaleBitmap(Bitmap srcBitmap) {
        int w = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();

        int destW, destH;
        if (isVertical()) {
            destW = getMeasuredWidth();
            destH = h * destW / w;
        } else {
            destH = getMeasuredHeight();
            destW = w * destH / h;
        }
        return Bitmap.createScaledBitmap(srcBitmap, destW, destH, true);
    }

    public final boolean isVertical() {
        return scrollOrientation == 0;
    }

    /**
     * Returns early when already scrolling, so only one chain of runnables is posted. Because
     * isScroll defaults to true, an inflated view already scrolls through onDraw and this call
     * returns at once. Posting goes through getHandler(), so the view must be attached to a
     * window.
     */
    public void startScroll() {
        if (scrolling) {
            return;
        }
        scrolling = true;
        getHandler().postDelayed(scrollRunnable, 5);
    }

    /**
     * Clearing the flag stops onDraw from posting again, and removing callbacks drops a step that
     * is already queued.
     */
    public void stopScroll() {
        if (!scrolling) {
            return;
        }
        scrolling = false;
        getHandler().removeCallbacks(scrollRunnable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (srcBitmap == null) {
            return;
        }
        //绘制第一个bitmap
        float size = isVertical() ? srcBitmap.getHeight() : srcBitmap.getWidth();
        // Skips the first tile when it ends exactly at the start edge, where it would be entirely
        // off-screen.
        if (scrollOffset + size == 0) {
        } else {
            matrix.reset();
            if (isVertical()) {
                matrix.postTranslate(0, scrollOffset);
            } else {
                matrix.postTranslate(scrollOffset, 0);
            }
            canvas.drawBitmap(srcBitmap, matrix, paint);
        }


        // 绘制后续的bitmap
        if (size + scrollOffset < (isVertical() ? getMeasuredHeight() : getMeasuredWidth())) {
            for (int i = 0; i < tileCount; i++) {
                matrix.reset();
                if (isVertical()) {
                    matrix.postTranslate(0, scrollOffset + srcBitmap.getHeight() * (i + 1));
                } else {
                    matrix.postTranslate(scrollOffset + srcBitmap.getWidth() * (i + 1), 0);
                }
                canvas.drawBitmap(srcBitmap, matrix, paint);
            }
        }

        if (maskColor != 0) {
            canvas.drawColor(maskColor);
        }

        // Posting from onDraw ties the animation to redraws: each run invalidates, which triggers
        // the next onDraw and the next post.
        if (scrolling) {
            getHandler().postDelayed(scrollRunnable, 5);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only BitmapDrawable sources are loaded here; other drawables leave srcBitmap null until
        // setSrcBitmap is called.
        if (srcDrawable != null && srcDrawable instanceof BitmapDrawable) {
            if (getVisibility() == View.GONE) {
                return;
            }
            // Zero sizes and an already loaded bitmap both return early, so later size changes
            // keep the first scaled bitmap and tile count.
            if (w != 0 && h != 0) {
                if (srcBitmap != null) {
                    return;
                }
                // Copied into RGB_565, a mutable format with two bytes per pixel and no alpha,
                // before scaling.
                Bitmap src = ((BitmapDrawable) srcDrawable).getBitmap().copy(Bitmap.Config.RGB_565, true);
                srcBitmap = scaleBitmap(src);
                tileCount = (isVertical() ? getMeasuredHeight() / srcBitmap.getHeight() : getMeasuredWidth() / srcBitmap.getWidth()) + 1;
                if (!src.isRecycled()) {
                    src.isRecycled();
                    System.gc();
                }
            }
        }
    }

    /**
     * Sets the bitmap exactly as given, with no scaling, no conversion and no new tileCount.
     */
    public void setmSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        // Remembers whether scrolling was running, so it can be restarted after the bitmap and
        // tile count are swapped.
        boolean isSccrollstate = scrolling;
        if (isSccrollstate) {
            stopScroll();
        }
        Bitmap bitmap;
        // Other configs become RGB_565 in a converted copy, so the caller's bitmap is left as it is.
        if (srcBitmap.getConfig() != Bitmap.Config.RGB_565) {
            bitmap = srcBitmap.copy(Bitmap.Config.RGB_565, true);
        } else {
            bitmap = srcBitmap;
        }
        this.srcBitmap = scaleBitmap(bitmap);
        tileCount = (isVertical() ? getMeasuredHeight() / this.srcBitmap.getHeight() : getMeasuredWidth() / this.srcBitmap.getWidth()) + 1;
        if (!srcBitmap.isRecycled()) {
            srcBitmap.isRecycled();
            System.gc();
        }
        if (!bitmap.isRecycled()) {
            bitmap.isRecycled();
            System.gc();
        }
        if (isSccrollstate) {
            startScroll();
        }
    }
}
