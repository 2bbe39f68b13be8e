package loading;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Loading placeholder animation: the view's background becomes a block (with the given corner
 * radius) whose colour cycles from one colour to the other and back, until stopped; the view's
 * own background is then put back.
 */
public class ColorCycleAnimation {

    private final int colorFrom;
    private final int colorTo;
    private final float cornerRadius;
    private final long duration;
    private final Interpolator interpolator;

    public ColorCycleAnimation(int colorFrom, int colorTo, float cornerRadius, long duration, Interpolator interpolator) {
        this.colorFrom = colorFrom;
        this.colorTo = colorTo;
        this.cornerRadius = cornerRadius;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /**
     * Starts the cycle on the view; stopping the returned animator restores the background.
     */
    ValueAnimator start(final View view) {
        final Drawable original = view.getBackground();
        final GradientDrawable block = new GradientDrawable();
        block.setCornerRadius(cornerRadius);
        block.setColor(colorFrom);
        view.setBackground(block);
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> block.setColor((Integer) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                view.setBackground(original);
            }
        });
        animator.start();
        return animator;
    }
}
