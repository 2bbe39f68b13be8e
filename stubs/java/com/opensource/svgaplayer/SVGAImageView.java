package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/*
 * Stand-in for the SVGAPlayer library (not served): an ImageView that plays an SVGADrawable. A
 * renderer stand-in: nothing is drawn. startAnimation marks the view as animating; with a loop
 * count above 0 the run ends right away (the stand-in has no frames), reporting onRepeat between
 * loops and onFinished at the end on the main thread. With 0 loops it runs until stopAnimation.
 */
public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward,
        Forward
    }

    private int loops;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private boolean animating;
    private final Runnable finishRun = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            SVGACallback cb = callback;
            for (int i = 1; i < loops && cb != null; i++) {
                cb.onStep(0, 1.0);
                cb.onRepeat();
            }
            if (cb != null) {
                cb.onStep(0, 1.0);
            }
            animating = false;
            if (fillMode == FillMode.Backward) {
                setImageDrawable(null);
            }
            if (cb != null) {
                cb.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Does nothing unless an SVGADrawable is set. */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        removeCallbacks(finishRun);
        animating = true;
        if (loops > 0) {
            post(finishRun);
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** Stops without reporting onFinished; clear drops the drawable. */
    public void stopAnimation(boolean clear) {
        removeCallbacks(finishRun);
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation(false);
        super.onDetachedFromWindow();
    }
}
