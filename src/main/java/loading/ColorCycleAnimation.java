package loading;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Background color going back and forth between two colors, endlessly (loading placeholder).
 */
public class ColorCycleAnimation {

    private final int colorFrom;
    private final int colorTo;
    private final float startFraction;
    private final long duration;
    private final Interpolator interpolator;

    /**
     * @param startFraction where in the cycle (0-1) the animation begins
     * @param duration      milliseconds from one color to the other
     */
    public ColorCycleAnimation(int colorFrom, int colorTo, float startFraction, long duration, Interpolator interpolator) {
        this.colorFrom = colorFrom;
        this.colorTo = colorTo;
        this.startFraction = startFraction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /**
     * Creates the (not yet started) animator that colors the view's background.
     */
    ValueAnimator createAnimator(final View view) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setCurrentPlayTime((long) (startFraction * duration));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        return animator;
    }
}
